package res;

/** Layout ids, under the names the bindings use. */
public final class LayoutIds {
    public static final int activityAdbTutorial = com.auto.control.R.layout.activity_adb_tutorial;
    public static final int activityShellPermission = com.auto.control.R.layout.activity_shell_permission;
    public static final int activityWebView = com.auto.control.R.layout.activity_web_view;
    public static final int titleBar = com.auto.control.R.layout.title_bar;
}
