/*
 * Binds the title bar layout: a FrameLayout root with a back button and a title text found below
 * it. inflate builds the tree from LayoutIds.titleBar and hands it to bind. bind sets content to
 * the root itself rather than to a looked-up child, so content and rootFrame are the same object.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.LayoutIds;
import res.ViewIds;

public final class TitleBarBinding implements ViewBinding {
    public final android.widget.ImageButton backButton;
    public final android.widget.FrameLayout content;
    public final android.widget.TextView titleText;
    public final android.widget.FrameLayout rootFrame;

    public TitleBarBinding(
            android.widget.FrameLayout rootFrame,
            android.widget.ImageButton backButton,
            android.widget.FrameLayout content,
            android.widget.TextView titleText
    ) {
        this.rootFrame = rootFrame;
        this.backButton = backButton;
        this.content = content;
        this.titleText = titleText;
    }

    @Override
    public android.widget.FrameLayout getRoot() {
        return rootFrame;
    }

    public static TitleBarBinding inflate(
            android.view.LayoutInflater inflater,
            android.view.ViewGroup parent,
            boolean attachToParent
    ) {
        // Attaching is done by hand after inflating with false, so root is the inflated view.
        // parent must be non-null when attachToParent is true.
        android.view.View root = inflater.inflate(LayoutIds.titleBar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static TitleBarBinding bind(android.view.View root) {
        int id = ViewIds.backButton;
        android.widget.ImageButton backButton = (android.widget.ImageButton) ViewBindings.findChildViewById(root, id);
        if (backButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        // The root frame also serves as the content container.
        android.widget.FrameLayout content = (android.widget.FrameLayout) root;
        // titleText is looked up after the back button, so a layout missing both reports only the
        // back button.
        id = ViewIds.titleText;
        android.widget.TextView titleText = (android.widget.TextView) ViewBindings.findChildViewById(root, id);
        if (titleText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        // root was already cast for content, so a root that is not a FrameLayout fails at that
        // earlier cast, before titleText is looked up.
        return new TitleBarBinding(
                (android.widget.FrameLayout) root,
                backButton,
                content,
                titleText
        );
    }
}
