package device;

import android.content.ContentResolver;
import android.provider.Settings;

import com.blankj.utilcode.util.Utils;

/** Device state read from the system settings. */
public final class DeviceInfo {
    private DeviceInfo() {
    }

    private static ContentResolver resolver() {
        return Utils.getApp().getContentResolver();
    }

    /** Developer options switched on (Settings.Global.DEVELOPMENT_SETTINGS_ENABLED). */
    public static boolean isDevOptionsEnabled() {
        return Settings.Global.getInt(resolver(), Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 0) != 0;
    }

    /** USB debugging switched on (Settings.Global.ADB_ENABLED). */
    public static boolean isUsbDebugEnabled() {
        return Settings.Global.getInt(resolver(), Settings.Global.ADB_ENABLED, 0) != 0;
    }

    /** The device's ANDROID_ID. */
    public static String getDeviceId() {
        return Settings.Secure.getString(resolver(), Settings.Secure.ANDROID_ID);
    }
}
