package res;

/**
 * Indicator backgrounds of the records tab's authorization state.
 */
public final class Drawables {
    public static final int authorizedIndicator = com.auto.control.R.drawable.indicator_authorized;
    public static final int unauthorizedIndicator = com.auto.control.R.drawable.indicator_unauthorized;
}
