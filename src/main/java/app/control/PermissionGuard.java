package app.control;

import com.blankj.utilcode.util.ToastUtils;

import driver.InputDriver;

/**
 * Guards the jobs that need the privileged input service.
 */
public final class PermissionGuard {
    private PermissionGuard() {
    }

    /** True while the input driver holds the service; otherwise tells the user what is missing. */
    public static boolean checkShellPermission() {
        if (InputDriver.isAuthorized()) {
            return true;
        }
        ToastUtils.showShort("请先开启触控权限");
        return false;
    }
}
