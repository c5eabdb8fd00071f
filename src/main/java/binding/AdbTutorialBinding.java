/*
 * Holds the views of the adb tutorial layout. inflate builds the layout and hands its root to
 * bind, which finds the one required title bar and throws if it is missing.
 */
package binding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.LayoutIds;
import res.ViewIds;

/**
 * Binds the adb tutorial layout: a title bar above the tutorial text.
 */
public final class AdbTutorialBinding implements ViewBinding {
    public final com.auto.control.ui.widget.TitleBarView titleBar;
    public final android.widget.LinearLayout rootLayout;

    /**
     * Stores the views as given, with no checks; bind is the path that guarantees they are
     * present.
     */
    public AdbTutorialBinding(
            android.widget.LinearLayout rootLayout,
            com.auto.control.ui.widget.TitleBarView titleBar
    ) {
        this.rootLayout = rootLayout;
        this.titleBar = titleBar;
    }

    @Override
    public android.widget.LinearLayout getRoot() {
        return rootLayout;
    }

    public static AdbTutorialBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static AdbTutorialBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, so the parent only supplies layout params. Attaching is left
        // to addView. The one-argument form passes no parent, so no params are generated from the
        // XML root.
        android.view.View root = inflater.inflate(LayoutIds.activityAdbTutorial, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks the views up in field order; the first missing one throws a NullPointerException naming
     * its resource.
     */
    public static AdbTutorialBinding bind(android.view.View root) {
        int id = ViewIds.titleBar;
        // findChildViewById searches only the root's children and their subtrees, so the root
        // itself never matches.
        com.auto.control.ui.widget.TitleBarView titleBar = (com.auto.control.ui.widget.TitleBarView) ViewBindings.findChildViewById(root, id);
        if (titleBar == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return new AdbTutorialBinding(
                (android.widget.LinearLayout) root,
                titleBar
        );
    }
}
