/*
 * Declares one BinderService for each system service these helpers call. Each is built from the
 * name the service is registered under and its AIDL interface's Stub.asInterface reference, for
 * example "activity" with IActivityManager. The fields are created when the class is initialized
 * and shared by all callers.
 */
package system.proxy;

import android.app.IActivityManager;
import android.content.pm.IPackageManager;
import android.os.IDeviceIdleController;
import android.os.IUserManager;
import android.permission.IPermissionManager;

import binder.BinderService;

/** The system services the helpers call, by their service names. */
public abstract class ServiceManager {

    public static final BinderService ACTIVITY_MANAGER = new BinderService("activity", IActivityManager.Stub::asInterface);
    public static final BinderService PACKAGE_MANAGER = new BinderService("package", IPackageManager.Stub::asInterface);
    public static final BinderService USER_MANAGER = new BinderService("user", IUserManager.Stub::asInterface);
    public static final BinderService PERM_MANAGER = new BinderService("permissionmgr", IPermissionManager.Stub::asInterface);
    public static final BinderService D_IDLE_CONTROLLER = new BinderService("deviceidle", IDeviceIdleController.Stub::asInterface);
}
