/*
 * Holds the main layout's page container and tabs. inflate builds the layout and passes its root
 * to bind, which looks up both views, throws if either is missing, and wraps them together with
 * the root.
 */
package binding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.LayoutIds;
import res.ViewIds;

/**
 * Binds the main layout: the page container and the tabs below it.
 */
public final class MainBinding implements ViewBinding {
    public final androidx.viewpager2.widget.ViewPager2 viewPager;
    public final com.google.android.material.tabs.TabLayout tabLayout;
    public final android.widget.LinearLayout rootView;

    public MainBinding(
            android.widget.LinearLayout rootView,
            androidx.viewpager2.widget.ViewPager2 viewPager,
            com.google.android.material.tabs.TabLayout tabLayout
    ) {
        this.rootView = rootView;
        this.viewPager = viewPager;
        this.tabLayout = tabLayout;
    }

    @Override
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    public static MainBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static MainBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false, so attaching happens only through addView below. With
        // attachToParent true, a null parent would throw.
        android.view.View root = inflater.inflate(LayoutIds.main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static MainBinding bind(android.view.View root) {
        // The shared id variable is reassigned for each lookup, so the exception names the id that
        // failed. viewPager is checked first, so if both views are missing the message names
        // viewPager.
        int id = ViewIds.viewPager;
        androidx.viewpager2.widget.ViewPager2 viewPager = (androidx.viewpager2.widget.ViewPager2) ViewBindings.findChildViewById(root, id);
        if (viewPager == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        id = ViewIds.tabLayout;
        com.google.android.material.tabs.TabLayout tabLayout = (com.google.android.material.tabs.TabLayout) ViewBindings.findChildViewById(root, id);
        if (tabLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        // The cast requires the layout's root to be a LinearLayout; anything else throws
        // ClassCastException.
        return new MainBinding((android.widget.LinearLayout) root, viewPager, tabLayout);
    }
}
