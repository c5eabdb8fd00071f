// Stand-in for ds.adb.AdbPairingService (not served): a foreground service that shows its pairing
// notification; the pairing itself is with the device's adb daemon, a device part.
package ds.adb;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

public class AdbPairingService extends Service {
    public static final Companion Companion = new Companion();
    public static final String CHANNEL_ID = "adb_pairing";
    public static final int NOTIFICATION_ID = 1;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = getSystemService(NotificationManager.class);
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "无线调试配对", NotificationManager.IMPORTANCE_HIGH));
            builder = new Notification.Builder(this, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(this);
        }
        Notification notification = builder
                .setSmallIcon(android.R.drawable.ic_dialog_info)
                .setContentTitle("无线调试配对")
                .setContentText("在开发者选项的“无线调试”中点击“使用配对码配对设备”")
                .build();
        startForeground(NOTIFICATION_ID, notification);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public static final class Companion {
        public Intent startIntent(Context context) {
            return new Intent(context, AdbPairingService.class).setAction("start");
        }
    }
}
