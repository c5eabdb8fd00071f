// Stand-in for the hidden android.permission.IPermissionManager as a multi-level stub declares it (android-all has API 35's methods only); the platform's own class is used at run time.
package android.permission;

import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface IPermissionManager extends IInterface {

    /** API 30. */
    int checkUidPermission(String permName, int uid) throws RemoteException;

    abstract class Stub {
        public static IPermissionManager asInterface(IBinder binder) {
            return binder == null ? null : (IPermissionManager) binder.queryLocalInterface("android.permission.IPermissionManager");
        }
    }
}
