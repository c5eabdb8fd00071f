// Stand-in for the hidden android.app.IActivityManager as a multi-level stub declares it (android-all has API 35's methods only); the platform's own class is used at run time.
package android.app;

import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

public interface IActivityManager extends IInterface {

    int checkPermission(String permission, int pid, int uid) throws RemoteException;

    void forceStopPackage(String packageName, int userId) throws RemoteException;

    /** API 29 and up. */
    ContentProviderHolder getContentProviderExternal(String name, int userId, IBinder token, String tag) throws RemoteException;

    /** Below API 29. */
    ContentProviderHolder getContentProviderExternal(String name, int userId, IBinder token) throws RemoteException;

    List<ActivityManager.RunningAppProcessInfo> getRunningAppProcesses() throws RemoteException;

    void registerProcessObserver(IProcessObserver observer) throws RemoteException;

    void registerUidObserver(IUidObserver observer, int which, int cutpoint, String callingPackage) throws RemoteException;

    void removeContentProviderExternal(String name, IBinder token) throws RemoteException;

    abstract class Stub {
        public static IActivityManager asInterface(IBinder binder) {
            return binder == null ? null : (IActivityManager) binder.queryLocalInterface("android.app.IActivityManager");
        }
    }
}
