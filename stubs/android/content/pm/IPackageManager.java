// Stand-in for the hidden android.content.pm.IPackageManager as a multi-level stub declares it (android-all has API 35's methods only); the platform's own class is used at run time.
package android.content.pm;

import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface IPackageManager extends IInterface {

    /** API 33 and up take long flags, older levels int flags. */
    ApplicationInfo getApplicationInfo(String packageName, long flags, int userId) throws RemoteException;

    ApplicationInfo getApplicationInfo(String packageName, int flags, int userId) throws RemoteException;

    PackageInfo getPackageInfo(String packageName, long flags, int userId) throws RemoteException;

    PackageInfo getPackageInfo(String packageName, int flags, int userId) throws RemoteException;

    ParceledListSlice<PackageInfo> getInstalledPackages(long flags, int userId) throws RemoteException;

    ParceledListSlice<PackageInfo> getInstalledPackages(int flags, int userId) throws RemoteException;

    String[] getPackagesForUid(int uid) throws RemoteException;

    int checkUidPermission(String permName, int uid) throws RemoteException;

    abstract class Stub {
        public static IPackageManager asInterface(IBinder binder) {
            return binder == null ? null : (IPackageManager) binder.queryLocalInterface("android.content.pm.IPackageManager");
        }
    }
}
