/*
 * Tells whether the running device is at API level R (30) or higher.
 */
package sdk;

import android.os.Build;

/**
 * API-level checks.
 */
public final class SdkLevel {
    private SdkLevel() {
    }

    public static boolean isAtLeastR() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R;
    }
}
