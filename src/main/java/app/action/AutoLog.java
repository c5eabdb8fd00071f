/*
 * Writes debug messages to the Android log under the tag AutoControl.
 */
package app.action;

import android.util.Log;

/**
 * The app's debug log.
 */
public final class AutoLog {
    private AutoLog() {
    }

    public static void log(String message) {
        Log.d("AutoControl", message);
    }
}
