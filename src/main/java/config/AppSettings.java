/*
 * Reads toast_enabled from the private app_settings preferences on each call; when the key is
 * missing, toasts count as on.
 */
package config;

import android.content.Context;

import com.blankj.utilcode.util.Utils;

/**
 * User settings read from the app_settings preferences.
 */
public final class AppSettings {
    private AppSettings() {
    }

    public static boolean isToastEnabled() {
        return Utils.getApp().getSharedPreferences("app_settings", Context.MODE_PRIVATE)
                .getBoolean("toast_enabled", true);
    }
}
