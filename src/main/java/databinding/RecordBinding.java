/*
 * Finds each child view of the record layout by id and keeps it in a final field of one binding.
 * inflate creates the layout and hands its root to bind, which looks up the ids one after another
 * and throws at the first one that is absent. All thirteen child views are required, and the root
 * itself must be a LinearLayout.
 */
package databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.LayoutIds;
import res.ViewIds;

/**
 * Binds the records tab layout: its buttons, the authorization state, the list and its count.
 */
public final class RecordBinding implements ViewBinding {
    /**
     * These are typed Button, so if the layout puts a different view type under one of these ids,
     * bind fails with ClassCastException instead of NullPointerException.
     */
    public final android.widget.Button recordButton;
    public final android.widget.Button playButton;
    public final android.widget.Button stopButton;
    public final android.widget.Button newTaskButton;
    public final android.widget.Button mergeButton;
    public final android.widget.Button sortTimeButton;
    public final android.widget.Button sortNameButton;
    public final android.widget.Button shellPermissionButton;
    public final android.widget.TextView authStateText;
    /**
     * Kept as a plain View, so a view of any type may carry this id.
     */
    public final android.view.View authIndicator;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final android.widget.TextView emptyView;
    public final android.widget.TextView countText;
    /**
     * The inflated root itself, which getRoot returns.
     */
    public final android.widget.LinearLayout rootView;

    /**
     * Stores views that have already been found and does no checking of its own; bind is the path
     * that looks views up and verifies them.
     */
    public RecordBinding(
            android.widget.LinearLayout rootView,
            android.widget.Button recordButton,
            android.widget.Button playButton,
            android.widget.Button stopButton,
            android.widget.Button newTaskButton,
            android.widget.Button mergeButton,
            android.widget.Button sortTimeButton,
            android.widget.Button sortNameButton,
            android.widget.Button shellPermissionButton,
            android.widget.TextView authStateText,
            android.view.View authIndicator,
            androidx.recyclerview.widget.RecyclerView recyclerView,
            android.widget.TextView emptyView,
            android.widget.TextView countText
    ) {
        this.rootView = rootView;
        this.recordButton = recordButton;
        this.playButton = playButton;
        this.stopButton = stopButton;
        this.newTaskButton = newTaskButton;
        this.mergeButton = mergeButton;
        this.sortTimeButton = sortTimeButton;
        this.sortNameButton = sortNameButton;
        this.shellPermissionButton = shellPermissionButton;
        this.authStateText = authStateText;
        this.authIndicator = authIndicator;
        this.recyclerView = recyclerView;
        this.emptyView = emptyView;
        this.countText = countText;
    }

    @Override
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the root gets no layout params from a parent and stays detached.
     */
    public static RecordBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static RecordBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, so the call returns the layout's own root instead of the
        // parent, which bind needs; attaching is then done by hand. parent must be non-null when
        // attachToParent is true.
        android.view.View root = inflater.inflate(LayoutIds.record, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static RecordBinding bind(android.view.View root) {
        // id is reused for every lookup, so the exception message names whichever resource was
        // missing.
        int id = ViewIds.recordButton;
        // findChildViewById searches below root, not root itself, and null means no such child
        // exists.
        android.widget.Button recordButton = (android.widget.Button) ViewBindings.findChildViewById(root, id);
        if (recordButton == null) {
            // getResourceName turns the numeric id into its package:type/name form for the
            // message.
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        id = ViewIds.playButton;
        android.widget.Button playButton = (android.widget.Button) ViewBindings.findChildViewById(root, id);
        if (playButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        id = ViewIds.stopButton;
        android.widget.Button stopButton = (android.widget.Button) ViewBindings.findChildViewById(root, id);
        if (stopButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        id = ViewIds.newTaskButton;
        android.widget.Button newTaskButton = (android.widget.Button) ViewBindings.findChildViewById(root, id);
        if (newTaskButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        id = ViewIds.mergeButton;
        android.widget.Button mergeButton = (android.widget.Button) ViewBindings.findChildViewById(root, id);
        if (mergeButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        id = ViewIds.sortTimeButton;
        android.widget.Button sortTimeButton = (android.widget.Button) ViewBindings.findChildViewById(root, id);
        if (sortTimeButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        id = ViewIds.sortNameButton;
        android.widget.Button sortNameButton = (android.widget.Button) ViewBindings.findChildViewById(root, id);
        if (sortNameButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        id = ViewIds.shellPermissionButton;
        android.widget.Button shellPermissionButton = (android.widget.Button) ViewBindings.findChildViewById(root, id);
        if (shellPermissionButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        id = ViewIds.authStateText;
        // Same check for a text view; the order of lookups only decides which missing id gets
        // reported first.
        android.widget.TextView authStateText = (android.widget.TextView) ViewBindings.findChildViewById(root, id);
        if (authStateText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        id = ViewIds.authIndicator;
        // No cast here, matching the plain View field.
        android.view.View authIndicator = ViewBindings.findChildViewById(root, id);
        if (authIndicator == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        id = ViewIds.recyclerView;
        androidx.recyclerview.widget.RecyclerView recyclerView = (androidx.recyclerview.widget.RecyclerView) ViewBindings.findChildViewById(root, id);
        if (recyclerView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        id = ViewIds.emptyView;
        android.widget.TextView emptyView = (android.widget.TextView) ViewBindings.findChildViewById(root, id);
        if (emptyView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        id = ViewIds.countText;
        android.widget.TextView countText = (android.widget.TextView) ViewBindings.findChildViewById(root, id);
        if (countText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        // The cast of root to LinearLayout comes last, so a root of another type fails only after
        // every child has been found.
        return new RecordBinding((android.widget.LinearLayout) root, recordButton, playButton, stopButton, newTaskButton, mergeButton, sortTimeButton, sortNameButton, shellPermissionButton, authStateText, authIndicator, recyclerView, emptyView, countText);
    }
}
