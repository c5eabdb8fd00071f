/*
 * Checks whether a uid holds a permission, asking whichever system service handles that check on
 * the running platform level.
 */
package system.proxy;

import android.content.pm.IPackageManager;
import android.os.Build;
import android.os.RemoteException;
import android.permission.IPermissionManager;

public abstract class PermissionHelper {

    public static int checkUidPermission(final String permission,
                                          final int uid) throws RemoteException {
        // Only API 30 exactly uses the permission manager. Every other level, above or below, goes
        // to the package manager.
        if (Build.VERSION.SDK_INT == 30) {
            return ((IPermissionManager) ServiceManager.PERM_MANAGER.getService()).checkUidPermission(permission, uid);
        } else {
            return ((IPackageManager) ServiceManager.PACKAGE_MANAGER.getService())
                    .checkUidPermission(permission, uid);
        }
    }

}
