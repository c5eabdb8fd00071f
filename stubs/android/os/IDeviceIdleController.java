// Stand-in for the hidden android.os.IDeviceIdleController as a multi-level stub declares it, without RemoteException (android-all has API 35's methods only); the platform's own class is used at run time.
package android.os;

public interface IDeviceIdleController extends IInterface {

    /** API 30. */
    void addPowerSaveTempWhitelistApp(String name, long duration, int userId, String reason);

    /** API 31 and up. */
    void addPowerSaveTempWhitelistApp(String name, long duration, int userId, int reasonCode, String reason);

    abstract class Stub {
        public static IDeviceIdleController asInterface(IBinder binder) {
            return binder == null ? null : (IDeviceIdleController) binder.queryLocalInterface("android.os.IDeviceIdleController");
        }
    }
}
