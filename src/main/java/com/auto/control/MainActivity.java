/*
 * Builds the main screen: a ViewPager2 fed by ActionPagerAdapter, linked to a TabLayout whose tabs
 * use custom views built by createTabView. setupData wires the pager, the mediator, a selection
 * listener and the starting selection, in that order. Tab selection is mirrored by setting the
 * selected flag on views inside each custom tab view, and page changes happen only through the
 * tabs.
 */
package com.auto.control;

import kotlin.jvm.internal.Intrinsics;

import res.DrawableIds;
import res.LayoutIds;
import res.ViewIds;

import app.action.edit.ActionPagerAdapter;

import app.control.UpdateChecker;
import binding.MainBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.auto.control.base.BaseActivity;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class MainActivity extends BaseActivity<MainBinding> {
    /**
     * createTabView reads tabTitles and tabIcons at the same position, so the two-entry title list
     * limits valid positions to 0 and 1.
     */
    public final List<String> tabTitles = CollectionsKt.listOf(
            "主页", "关于"
    );

    public final List<Integer> tabIcons = CollectionsKt.listOf(
            DrawableIds.TAB_HOME,
            DrawableIds.TAB_ABOUT,
            DrawableIds.TAB_ABOUT
    );


    @Override
    public MainBinding createBinding(LayoutInflater layoutInflater) {
        Intrinsics.checkNotNullParameter(layoutInflater, "layoutInflater");
        return MainBinding.inflate(layoutInflater);
    }

    @Override
    public void setupViews() {
        UpdateChecker.checkUpdate(this, false, false);
    }

    @Override
    public void setupListeners() {

    }

    @Override
    public void setupData() {
        // 1. 设置 ViewPager2 Adapter
        getBinding().viewPager.setAdapter(new ActionPagerAdapter(this));
        // Up to three pages on each side of the current one are kept built instead of recreated
        // when tabs change.
        getBinding().viewPager.setOffscreenPageLimit(3);

        // 2. 连接 TabLayout 与 ViewPager2
        new TabLayoutMediator(
                getBinding().tabLayout,
                getBinding().viewPager,
                (tab, position) -> {
                    // The mediator calls this once per tab on attach, so each tab gets its own
                    // freshly inflated view.
                    tab.setCustomView(createTabView(position));
                }
        ).attach();

        // With swiping off, the only way to change pages is the listener below calling
        // setCurrentItem.
        getBinding().viewPager.setUserInputEnabled(false);

        // 3. 去掉选中指示器
        getBinding().tabLayout.setSelectedTabIndicator(null);

        getBinding().tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                Intrinsics.checkNotNullParameter(tab, "tab");
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                Intrinsics.checkNotNullParameter(tab, "tab");
                View view = tab.getCustomView();
                if (view != null) {
                    view.setSelected(false);
                }
            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                Intrinsics.checkNotNullParameter(tab, "tab");
                // Passing false jumps straight to the page without a scroll animation.
                getBinding().viewPager.setCurrentItem(tab.getPosition(), false);

                ImageView image = null;
                View root = tab.getCustomView();
                if (root != null) {
                    // The icon is looked up inside the tab's own custom view and only it is marked
                    // selected here.
                    image = root.findViewById(ViewIds.TAB_ICON);
                }

                if (image != null) {
                    image.setSelected(true);
                }
            }
        });

        // 4. 设置初始选中状态
        TabLayout.Tab initTab = getBinding().tabLayout.getTabAt(0);

        // The listener was added after attach, so it did not run for the tab selected at start;
        // the first tab's view is marked selected here instead.
        View view = null;
        if (initTab != null) {
            view = initTab.getCustomView();
        }
        if (view != null) {
            view.setSelected(true);
        }
    }


    public final View createTabView(int position) {
        // Inflated without a parent; the TabLayout adopts it through setCustomView.
        View view = LayoutInflater.from(this).inflate(LayoutIds.TAB_ITEM, null);

        ImageView icon = view.findViewById(ViewIds.TAB_ICON);
        TextView title = view.findViewById(ViewIds.TAB_TITLE);

        icon.setImageResource(tabIcons.get(position));
        title.setText(tabTitles.get(position));

        Intrinsics.checkNotNull(view);
        return view;
    }
}
