/*
 * Supplies the data binding mapper for this module, which produces no bindings of its own.
 * collectDependencies points the framework at the library's base adapters mapper, getDataBinder
 * yields null, and getLayoutId maps a view tag through ViewTagRegistry.
 */
package com.auto.control;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
   public static final SparseIntArray layoutIds = new SparseIntArray(0);

   @Override
   public List<DataBinderMapper> collectDependencies() {
      List<DataBinderMapper> list = new ArrayList<>(1);
      list.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
      return list;
   }

   @Override
   public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
      // A layout listed in layoutIds whose root has no tag raises an error; otherwise, and always
      // while layoutIds is empty, the result is null.
      if (layoutIds.get(layoutId) > 0 && view.getTag() == null) {
         throw new RuntimeException("view must have a tag");
      }
      return null;
   }

   @Override
   public int getLayoutId(String tag) {
      if (tag == null) {
         return 0;
      }
      // A null tag or one missing from nameToLayoutId gives 0.
      Integer layoutId = DataBinderMapperImpl.ViewTagRegistry.nameToLayoutId.get(tag);
      return layoutId != null ? layoutId : 0;
   }

   public abstract static class ViewTagRegistry {
      public static final HashMap<String, Integer> nameToLayoutId = new HashMap<>(0);
   }
}
