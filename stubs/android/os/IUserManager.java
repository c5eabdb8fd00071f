// Stand-in for the hidden android.os.IUserManager as a multi-level stub declares it (android-all has API 35's methods only); the platform's own class is used at run time.
package android.os;

import android.content.pm.UserInfo;

import java.util.List;

public interface IUserManager extends IInterface {

    /** Below API 30 (the only form before API 29). */
    List<UserInfo> getUsers(boolean excludeDying) throws RemoteException;

    List<UserInfo> getUsers(boolean excludePartial, boolean excludeDying, boolean excludePreCreated) throws RemoteException;

    abstract class Stub {
        public static IUserManager asInterface(IBinder binder) {
            return binder == null ? null : (IUserManager) binder.queryLocalInterface("android.os.IUserManager");
        }
    }
}
