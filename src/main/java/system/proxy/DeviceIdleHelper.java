/*
 * Temporarily exempts a named app from power-save restrictions through the device idle controller
 * service. The overload is chosen by platform level.
 */
package system.proxy;

import android.os.Build;
import android.os.IDeviceIdleController;

public abstract class DeviceIdleHelper {

    public static void addPowerSaveTempWhitelistApp(final String name,
                                                     final long duration, final int userId,
                                                     final int reasonCode,
                                                     final String reason) {
        // Only API 31 and later pass reasonCode. API 30 drops it, and below 30 the method does
        // nothing and reports nothing.
        if (Build.VERSION.SDK_INT >= 31) {
            ((IDeviceIdleController) ServiceManager.D_IDLE_CONTROLLER.getService())
                    .addPowerSaveTempWhitelistApp(name, duration, userId, reasonCode, reason);
        } else if (Build.VERSION.SDK_INT >= 30) {
            ((IDeviceIdleController) ServiceManager.D_IDLE_CONTROLLER.getService())
                    .addPowerSaveTempWhitelistApp(name, duration, userId, reason);
        }
    }

}
