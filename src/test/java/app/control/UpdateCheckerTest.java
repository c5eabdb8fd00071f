/*
 * Runs UpdateChecker against a local HTTP server on a free port, reached through the OkHttps
 * server system property, then checks the dialogs, toasts and download requests that follow. The
 * check makes its request on the shared OkHttp client and posts the result to the main thread, so
 * every call is followed by settle. With the flags false, false only a newer version is shown;
 * with true, true the no-update and failure outcomes also show a toast.
 */
package app.control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.DialogInterface;
import android.os.Environment;
import android.os.Looper;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.auto.control.api.OkHttps;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;

import server.AppServer;

@RunWith(RobolectricTestRunner.class)
public class UpdateCheckerTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();
    /**
     * Read before any test changes it, and put back in tearDown.
     */
    private final String setting = System.getProperty(OkHttps.SERVER);
    private HttpServer server;

    private void start(File data) throws Exception {
        // Port 0 lets the system pick a free port, which is read back to build the server address.
        server = AppServer.start(0, data);
        System.setProperty(OkHttps.SERVER, "http://127.0.0.1:" + server.getAddress().getPort());
    }

    @After
    public void tearDown() {
        if (server != null) server.stop(0);
        System.setProperty(OkHttps.SERVER, setting);
    }

    /** Waits for the check's HTTP call, then runs what it posted to the main thread. */
    private static void settle() throws InterruptedException {
        // Waits at most about five seconds, 500 rounds of 10 ms, while the shared client still has
        // calls running.
        for (int i = 0; i < 500 && OkHttps.CLIENT.dispatcher().runningCallsCount() > 0; i++) Thread.sleep(10);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        // Toasts carry their text in android.R.id.message; null means no toast was shown yet.
        return toast == null ? null : ((TextView) toast.getView().findViewById(android.R.id.message)).getText().toString();
    }

    private static AppCompatActivity activity() {
        return Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    @Test
    public void newerVersionShowsDialogAndConfirmDownloadsApk() throws Exception {
        // This data file offers version 1.0.1 with a two-line change list, which the checker
        // treats as newer.
        start(new File("stubs/server/data.properties"));
        AppCompatActivity activity = activity();
        UpdateChecker.checkUpdate(activity, false, false);
        settle();

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        TextView title = dialog.findViewById(androidx.appcompat.R.id.alertTitle);
        assertTrue(title.getText().toString().contains("1.0.1"));
        assertEquals("1. 修复已知问题\n2. 优化播放速度",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());

        // Confirming queues exactly one DownloadManager request for update.apk on the server,
        // saved as update.apk in the public Downloads folder.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDownloadManager downloads = shadowOf(activity.getSystemService(DownloadManager.class));
        assertEquals(1, downloads.getRequestCount());
        ShadowDownloadManager.ShadowRequest request = shadowOf(downloads.getRequest(0));
        assertEquals(System.getProperty(OkHttps.SERVER) + "/update.apk", request.getUri().toString());
        assertEquals(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "update.apk"),
                new File(request.getDestination().getPath()));
    }

    @Test
    public void manualCheckTellsNoUpdateBadAnswerAndServerDownStartCheckStaysSilent() throws Exception {
        File data = tmp.newFile("data.properties");
        // The server answers version code 1, name 1.0.0, which the checker treats as no update.
        Files.write(data.toPath(), "update={\"verCode\":1,\"verName\":\"1.0.0\",\"apkUrl\":\"x\"}".getBytes(StandardCharsets.UTF_8));
        start(data);
        AppCompatActivity activity = activity();

        UpdateChecker.checkUpdate(activity, false, false);
        settle();
        // With both flags false an up-to-date answer shows nothing.
        assertEquals(0, ShadowToast.shownToastCount());
        UpdateChecker.checkUpdate(activity, true, true);
        settle();
        assertEquals("已是最新版本", toast());
        assertEquals(null, ShadowDialog.getLatestDialog());

        // An answer that is not JSON counts as a failed check.
        Files.write(data.toPath(), "update=<html>busy</html>".getBytes(StandardCharsets.UTF_8));
        UpdateChecker.checkUpdate(activity, true, true);
        settle();
        assertEquals("检查更新失败，请稍后重试", toast());

        server.stop(0);
        // With the server stopped, the silent check adds no toast: the count stays at 2, from the
        // no-update and bad-answer toasts, and the manual check raises it to 3.
        UpdateChecker.checkUpdate(activity, false, false);
        settle();
        assertEquals(2, ShadowToast.shownToastCount());
        UpdateChecker.checkUpdate(activity, true, true);
        settle();
        assertEquals(3, ShadowToast.shownToastCount());
        assertEquals("检查更新失败，请稍后重试", toast());
    }
}
