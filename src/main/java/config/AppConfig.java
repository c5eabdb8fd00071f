package config;

/**
 * Build-time settings of the app.
 */
public final class AppConfig {
    /** The distribution channel that analytics reports. */
    public static final String CHANNEL = "official";

    private AppConfig() {
    }
}
