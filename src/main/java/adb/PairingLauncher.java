package adb;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.blankj.utilcode.util.ToastUtils;

import ds.adb.AdbClient;

import task.TaskExecutors;

/**
 * Starts the shell server through this device's adb daemon on the given port; the result shows as
 * a toast.
 */
public final class PairingLauncher {
    public static final PairingLauncher INSTANCE = new PairingLauncher();
    /** adbd of this device. */
    public static final String HOST = "127.0.0.1";
    /** Main class of the shell server in the app's apk (the server is a device part). */
    public static final String SERVER_CLASS = "com.auto.control.shell.ShellServer";

    private PairingLauncher() {
    }

    public void launch(Context context, int port) {
        String command = starterCommand(context);
        Handler main = new Handler(Looper.getMainLooper());
        TaskExecutors.background().post(() -> {
            String message;
            try (AdbClient client = new AdbClient(HOST, port)) {
                client.connect();
                client.shellCommand(command);
                message = "触控服务已启动";
            } catch (Exception e) {
                message = "启动失败：" + e.getMessage();
            }
            String text = message;
            main.post(() -> ToastUtils.showShort(text));
        });
    }

    /** The command adbd runs as the shell user: the server from the app's apk, via app_process. */
    public static String starterCommand(Context context) {
        return "app_process -Djava.class.path=" + context.getApplicationInfo().sourceDir
                + " /system/bin --nice-name=" + context.getPackageName() + ":shell " + SERVER_CLASS;
    }
}
