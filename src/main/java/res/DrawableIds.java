package res;

/**
 * Tab icons of the main screen; each is a selector whose selected state shows.
 */
public final class DrawableIds {
    public static final int TAB_HOME = com.auto.control.R.drawable.tab_home;
    public static final int TAB_ABOUT = com.auto.control.R.drawable.tab_about;
}
