package ds.adb.utils;

import android.content.Context;
import android.content.SharedPreferences;

import context.storage.ContextStorage;

/** The app's settings preferences, kept in device-protected storage so they can be read before unlock. */
public final class SystemSpSettings {
    public static final String NAME = "settings";
    private static SharedPreferences preferences;

    private SystemSpSettings() {
    }

    public static void initialize(Context context) {
        preferences = ContextStorage.getDeviceProtectedContext(context).getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }
}
