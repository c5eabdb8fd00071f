/*
 * Copies layout resource ids from com.auto.control.R into int constants. The field names mix camel
 * case, snake case and upper case, such as activityAdbTutorial for activity_adb_tutorial,
 * item_action for item_action and TAB_ITEM for tab_item.
 */
package res;

/** Layout ids, under the names the bindings use. */
public final class LayoutIds {
    public static final int activityAdbTutorial = com.auto.control.R.layout.activity_adb_tutorial;
    public static final int activityShellPermission = com.auto.control.R.layout.activity_shell_permission;
    public static final int activityWebView = com.auto.control.R.layout.activity_web_view;
    public static final int titleBar = com.auto.control.R.layout.title_bar;
    public static final int TAB_ITEM = com.auto.control.R.layout.tab_item;
    public static final int main = com.auto.control.R.layout.main;
    public static final int record = com.auto.control.R.layout.record;
    public static final int item_action = com.auto.control.R.layout.item_action;
    public static final int settings = com.auto.control.R.layout.settings;
    public static final int container = com.auto.control.R.layout.container;
}
