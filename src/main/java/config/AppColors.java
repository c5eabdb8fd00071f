package config;

/** Colour resource ids of the app's states. */
public final class AppColors {
    /** A state that is on or ready. */
    public static final int COLOR_ON = com.auto.control.R.color.color_on;
    /** A state that is off or not ready. */
    public static final int COLOR_OFF = com.auto.control.R.color.color_off;
}
