package setup;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;

import driver.InputDriver;
import rikka.shizuku.Shizuku;
import stub.InputService;

/**
 * Starts the privileged input service through the shell service when that is running and has
 * granted this app, and hands its binder to the input driver.
 */
public final class AppSetup {
    public static final AppSetup INSTANCE = new AppSetup();

    private AppSetup() {
    }

    public void init(Context context) {
        if (InputDriver.isAuthorized() || !Shizuku.pingBinder()
                || Shizuku.checkSelfPermission() != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        Shizuku.UserServiceArgs args = new Shizuku.UserServiceArgs(new ComponentName(context, InputService.class))
                .processNameSuffix("input")
                .daemon(false)
                .version(1);
        Shizuku.bindUserService(args, InputDriver.CONNECTION);
    }
}
