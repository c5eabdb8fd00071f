/*
 * Base activity that inflates a subclass-supplied view binding in onCreate and sets its root as
 * the content view. It then calls setupViews, setupData and setupListeners in that order.
 */
package com.auto.control.base;

import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.appcompat.app.AppCompatActivity;

import androidx.viewbinding.ViewBinding;

public abstract class BaseActivity<VB extends ViewBinding> extends AppCompatActivity {
    public VB binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding is stored before setContentView and the three hooks, so getBinding() returns
        // non-null inside them.
        setBinding(createBinding(getLayoutInflater()));
        setContentView(getBinding().getRoot());
        setupViews();
        setupData();
        setupListeners();
    }

    public abstract VB createBinding(LayoutInflater layoutInflater);

    public abstract void setupViews();

    public abstract void setupData();

    public abstract void setupListeners();

    /**
     * While binding is null, the Kotlin intrinsic throws an uninitialized-property exception, so
     * the return null after it is never reached.
     */
    public final VB getBinding() {
        VB vb = binding;
        if (vb != null) {
            return vb;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            return null;
        }
    }

    public final void setBinding(VB vb) {
        this.binding = vb;
    }
}
