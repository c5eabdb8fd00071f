/*
 * Holds the sixteen child views of the shell permission layout plus its root. inflate builds the
 * layout and passes the root to bind. bind looks up each child by id in declaration order and
 * throws on the first one missing, so a binding returned from bind always holds every view. The
 * constructor alone does no checks. Every view is required, including the cards and texts, so the
 * layout must contain each of them.
 */
package binding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.LayoutIds;
import res.ViewIds;

/**
 * Binds the shell permission layout: the title bar, the three state switches, the buttons, the
 * ROM-dependent cards and texts and the wireless-debugging row.
 */
public final class ShellPermissionBinding implements ViewBinding {
    /**
     * Every field is final and set once by the constructor, so none can be swapped after bind
     * returns.
     */
    public final com.auto.control.ui.widget.TitleBarView titleBar;
    public final com.auto.control.ui.SwitchNoTouch devOptionsSwitch;
    public final android.widget.Button deviceInfoButton;
    public final com.auto.control.ui.SwitchNoTouch notificationSwitch;
    public final android.widget.Button notificationButton;
    public final com.auto.control.ui.SwitchNoTouch usbDebugSwitch;
    public final android.widget.TextView usbDebugText;
    public final android.widget.Button debugSettingsButton;
    public final androidx.cardview.widget.CardView usbDebugSecureCard;
    public final android.widget.TextView usbDebugSecureNote;
    public final android.widget.Button startShellButton;
    public final androidx.cardview.widget.CardView wirelessDebugCard;
    public final com.auto.control.ui.widget.ItemRowView wirelessDebugItem;
    public final android.widget.TextView wirelessDebugPrompt;
    public final android.widget.Button webTutorialButton;
    public final android.widget.Button adbTutorialButton;
    /**
     * The layout's root, returned by getRoot. bind casts it, so the layout's root element must be
     * a LinearLayout.
     */
    public final android.widget.LinearLayout rootLayout;

    /**
     * Takes the views in the order bind finds them and stores them unchanged, with no null checks.
     */
    public ShellPermissionBinding(
            android.widget.LinearLayout rootLayout,
            com.auto.control.ui.widget.TitleBarView titleBar,
            com.auto.control.ui.SwitchNoTouch devOptionsSwitch,
            android.widget.Button deviceInfoButton,
            com.auto.control.ui.SwitchNoTouch notificationSwitch,
            android.widget.Button notificationButton,
            com.auto.control.ui.SwitchNoTouch usbDebugSwitch,
            android.widget.TextView usbDebugText,
            android.widget.Button debugSettingsButton,
            androidx.cardview.widget.CardView usbDebugSecureCard,
            android.widget.TextView usbDebugSecureNote,
            android.widget.Button startShellButton,
            androidx.cardview.widget.CardView wirelessDebugCard,
            com.auto.control.ui.widget.ItemRowView wirelessDebugItem,
            android.widget.TextView wirelessDebugPrompt,
            android.widget.Button webTutorialButton,
            android.widget.Button adbTutorialButton
    ) {
        this.rootLayout = rootLayout;
        this.titleBar = titleBar;
        this.devOptionsSwitch = devOptionsSwitch;
        this.deviceInfoButton = deviceInfoButton;
        this.notificationSwitch = notificationSwitch;
        this.notificationButton = notificationButton;
        this.usbDebugSwitch = usbDebugSwitch;
        this.usbDebugText = usbDebugText;
        this.debugSettingsButton = debugSettingsButton;
        this.usbDebugSecureCard = usbDebugSecureCard;
        this.usbDebugSecureNote = usbDebugSecureNote;
        this.startShellButton = startShellButton;
        this.wirelessDebugCard = wirelessDebugCard;
        this.wirelessDebugItem = wirelessDebugItem;
        this.wirelessDebugPrompt = wirelessDebugPrompt;
        this.webTutorialButton = webTutorialButton;
        this.adbTutorialButton = adbTutorialButton;
    }

    @Override
    public android.widget.LinearLayout getRoot() {
        // Returns the root typed as LinearLayout, narrowing the View return type that ViewBinding
        // declares.
        return rootLayout;
    }

    /**
     * Passes no parent and does not attach, so no layout params are generated from the XML root. A
     * caller that attaches the root later supplies its own params.
     */
    public static ShellPermissionBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ShellPermissionBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false, so the parent only lends layout params. Attaching
        // happens once, through addView, and only when asked.
        android.view.View root = inflater.inflate(LayoutIds.activityShellPermission, parent, false);
        // With attachToParent true the parent must be non-null, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks the views up in field order; the first missing one throws a NullPointerException naming
     * its resource.
     */
    public static ShellPermissionBinding bind(android.view.View root) {
        // Each lookup reuses id, so the NullPointerException message names the resource that
        // failed, read back through getResourceName.
        int id = ViewIds.titleBar;
        // findChildViewById checks the root's children one by one and returns the first match
        // inside their subtrees. The root itself never matches, and with duplicate ids the earlier
        // child's subtree wins.
        com.auto.control.ui.widget.TitleBarView titleBar = (com.auto.control.ui.widget.TitleBarView) ViewBindings.findChildViewById(root, id);
        if (titleBar == null) {
            // getResourceName itself throws Resources.NotFoundException if the id has no entry in
            // the resources.
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        id = ViewIds.devOptionsSwitch;
        // A view of another class under this id throws ClassCastException here, rather than the
        // missing-view NullPointerException.
        com.auto.control.ui.SwitchNoTouch devOptionsSwitch = (com.auto.control.ui.SwitchNoTouch) ViewBindings.findChildViewById(root, id);
        if (devOptionsSwitch == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        id = ViewIds.deviceInfoButton;
        android.widget.Button deviceInfoButton = (android.widget.Button) ViewBindings.findChildViewById(root, id);
        if (deviceInfoButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        // Order decides the message: if notificationSwitch and usbDebugSwitch were both missing,
        // only notificationSwitch's name is reported, because the first failure throws.
        id = ViewIds.notificationSwitch;
        com.auto.control.ui.SwitchNoTouch notificationSwitch = (com.auto.control.ui.SwitchNoTouch) ViewBindings.findChildViewById(root, id);
        if (notificationSwitch == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        id = ViewIds.notificationButton;
        android.widget.Button notificationButton = (android.widget.Button) ViewBindings.findChildViewById(root, id);
        if (notificationButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        // The pattern repeats unchanged for each remaining view. Adding a view means one more
        // field, constructor parameter, lookup block and argument, all kept in the same order.
        id = ViewIds.usbDebugSwitch;
        com.auto.control.ui.SwitchNoTouch usbDebugSwitch = (com.auto.control.ui.SwitchNoTouch) ViewBindings.findChildViewById(root, id);
        if (usbDebugSwitch == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        // A plain TextView cast, so any TextView subclass under this id also passes.
        id = ViewIds.usbDebugText;
        android.widget.TextView usbDebugText = (android.widget.TextView) ViewBindings.findChildViewById(root, id);
        if (usbDebugText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        id = ViewIds.debugSettingsButton;
        android.widget.Button debugSettingsButton = (android.widget.Button) ViewBindings.findChildViewById(root, id);
        if (debugSettingsButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        // The cards are required like every other view. A layout without usbDebugSecureCard makes
        // bind throw instead of leaving the field null.
        id = ViewIds.usbDebugSecureCard;
        androidx.cardview.widget.CardView usbDebugSecureCard = (androidx.cardview.widget.CardView) ViewBindings.findChildViewById(root, id);
        if (usbDebugSecureCard == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        id = ViewIds.usbDebugSecureNote;
        android.widget.TextView usbDebugSecureNote = (android.widget.TextView) ViewBindings.findChildViewById(root, id);
        if (usbDebugSecureNote == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        id = ViewIds.startShellButton;
        android.widget.Button startShellButton = (android.widget.Button) ViewBindings.findChildViewById(root, id);
        if (startShellButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        // wirelessDebugCard and wirelessDebugItem are separate lookups. Finding the card says
        // nothing about the row, which is checked on its own.
        id = ViewIds.wirelessDebugCard;
        androidx.cardview.widget.CardView wirelessDebugCard = (androidx.cardview.widget.CardView) ViewBindings.findChildViewById(root, id);
        if (wirelessDebugCard == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        id = ViewIds.wirelessDebugItem;
        com.auto.control.ui.widget.ItemRowView wirelessDebugItem = (com.auto.control.ui.widget.ItemRowView) ViewBindings.findChildViewById(root, id);
        if (wirelessDebugItem == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        id = ViewIds.wirelessDebugPrompt;
        android.widget.TextView wirelessDebugPrompt = (android.widget.TextView) ViewBindings.findChildViewById(root, id);
        if (wirelessDebugPrompt == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        // The two tutorial buttons come last, so a layout missing both reports webTutorialButton.
        id = ViewIds.webTutorialButton;
        android.widget.Button webTutorialButton = (android.widget.Button) ViewBindings.findChildViewById(root, id);
        if (webTutorialButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        // Last lookup; reaching the constructor means all sixteen views were found.
        id = ViewIds.adbTutorialButton;
        android.widget.Button adbTutorialButton = (android.widget.Button) ViewBindings.findChildViewById(root, id);
        if (adbTutorialButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        // Arguments follow the constructor's parameter order. It matches field declaration order
        // except that the root comes first instead of last.
        return new ShellPermissionBinding(
                (android.widget.LinearLayout) root,
                titleBar,
                devOptionsSwitch,
                deviceInfoButton,
                notificationSwitch,
                notificationButton,
                usbDebugSwitch,
                usbDebugText,
                debugSettingsButton,
                usbDebugSecureCard,
                usbDebugSecureNote,
                startShellButton,
                wirelessDebugCard,
                wirelessDebugItem,
                wirelessDebugPrompt,
                webTutorialButton,
                adbTutorialButton
        );
    }
}
