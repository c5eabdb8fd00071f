package compat;

import android.os.Build;

/** API-level checks for the system-service calls. */
public abstract class PlatformVersion {

    /** From API 33 IPackageManager takes its flags as long. */
    public static boolean hasLongFlags() {
        return Build.VERSION.SDK_INT >= 33;
    }
}
