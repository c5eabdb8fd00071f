/*
 * Holds the title bar and WebView of the web view layout. inflate builds the layout and passes its
 * root to bind. bind checks the title bar first and the WebView second, throwing on the first one
 * missing, so a binding returned from bind holds both.
 */
package binding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.LayoutIds;
import res.ViewIds;

/**
 * Binds the web view layout: a title bar above a WebView.
 */
public final class WebViewBinding implements ViewBinding {
    public final com.auto.control.ui.widget.TitleBarView titleBar;
    public final android.webkit.WebView webView;
    public final android.widget.LinearLayout rootLayout;

    /**
     * Stores the views unchanged; only bind checks them.
     */
    public WebViewBinding(
            android.widget.LinearLayout rootLayout,
            com.auto.control.ui.widget.TitleBarView titleBar,
            android.webkit.WebView webView
    ) {
        this.rootLayout = rootLayout;
        this.titleBar = titleBar;
        this.webView = webView;
    }

    @Override
    public android.widget.LinearLayout getRoot() {
        return rootLayout;
    }

    public static WebViewBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static WebViewBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false, so layout params come from the parent while attaching is left
        // to addView when attachToParent is set.
        android.view.View root = inflater.inflate(LayoutIds.activityWebView, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks the views up in field order; the first missing one throws a NullPointerException naming
     * its resource.
     */
    public static WebViewBinding bind(android.view.View root) {
        int id = ViewIds.titleBar;
        com.auto.control.ui.widget.TitleBarView titleBar = (com.auto.control.ui.widget.TitleBarView) ViewBindings.findChildViewById(root, id);
        if (titleBar == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        id = ViewIds.webView;
        // The WebView is created during inflation, so it is found here like any other view. The
        // cast throws if this id holds a different view class.
        android.webkit.WebView webView = (android.webkit.WebView) ViewBindings.findChildViewById(root, id);
        if (webView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return new WebViewBinding(
                (android.widget.LinearLayout) root,
                titleBar,
                webView
        );
    }
}
