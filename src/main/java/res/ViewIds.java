package res;

/** View ids of the layouts, under the names the bindings use. */
public final class ViewIds {
    public static final int adbTutorialButton = com.auto.control.R.id.adbTutorialButton;
    public static final int backButton = com.auto.control.R.id.backButton;
    public static final int debugSettingsButton = com.auto.control.R.id.debugSettingsButton;
    public static final int devOptionsSwitch = com.auto.control.R.id.devOptionsSwitch;
    public static final int deviceInfoButton = com.auto.control.R.id.deviceInfoButton;
    public static final int notificationButton = com.auto.control.R.id.notificationButton;
    public static final int notificationSwitch = com.auto.control.R.id.notificationSwitch;
    public static final int startShellButton = com.auto.control.R.id.startShellButton;
    public static final int titleBar = com.auto.control.R.id.titleBar;
    public static final int titleText = com.auto.control.R.id.titleText;
    public static final int usbDebugSecureCard = com.auto.control.R.id.usbDebugSecureCard;
    public static final int usbDebugSecureNote = com.auto.control.R.id.usbDebugSecureNote;
    public static final int usbDebugSwitch = com.auto.control.R.id.usbDebugSwitch;
    public static final int usbDebugText = com.auto.control.R.id.usbDebugText;
    public static final int webTutorialButton = com.auto.control.R.id.webTutorialButton;
    public static final int webView = com.auto.control.R.id.webView;
    public static final int wirelessDebugCard = com.auto.control.R.id.wirelessDebugCard;
    public static final int wirelessDebugItem = com.auto.control.R.id.wirelessDebugItem;
    public static final int wirelessDebugPrompt = com.auto.control.R.id.wirelessDebugPrompt;
}
