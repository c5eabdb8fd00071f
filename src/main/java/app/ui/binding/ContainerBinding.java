/*
 * Inflates or binds the container layout and pairs its root FrameLayout with a nested
 * TimePickerBinding for the child under ViewIds.timerPage. bind finds that child and throws on a
 * missing id. It then hands the child to TimePickerBinding.bind, so the nested lookups stay inside
 * that child.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.LayoutIds;
import res.ViewIds;

public final class ContainerBinding implements ViewBinding {
    public final TimePickerBinding timerPage;
    public final android.widget.FrameLayout rootFrame;

    public ContainerBinding(android.widget.FrameLayout rootFrame, TimePickerBinding timerPage) {
        this.rootFrame = rootFrame;
        this.timerPage = timerPage;
    }

    @Override
    public android.widget.FrameLayout getRoot() {
        return rootFrame;
    }

    public static ContainerBinding inflate(
            android.view.LayoutInflater inflater,
            android.view.ViewGroup parent,
            boolean attachToParent
    ) {
        // With attachToRoot set to false, the inflater returns the inflated view itself, and
        // parent only supplies its layout params. Attaching is done by hand, and parent must be
        // non-null when attachToParent is true.
        android.view.View root = inflater.inflate(LayoutIds.container, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ContainerBinding bind(android.view.View root) {
        int id = ViewIds.timerPage;
        // TimePickerBinding.bind casts the view it gets to FrameLayout, so the child under this id
        // must be one.
        android.view.View timerPageView = ViewBindings.findChildViewById(root, id);
        if (timerPageView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        TimePickerBinding timerPage = TimePickerBinding.bind(timerPageView);
        return new ContainerBinding((android.widget.FrameLayout) root, timerPage);
    }
}
