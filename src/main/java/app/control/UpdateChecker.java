/*
 * checkUpdate fetches the update JSON asynchronously with the shared OkHttp client. It hands the
 * parsed bean to onResult on the UI thread, or null on a network failure, an unsuccessful status
 * or a missing body. onResult compares the server's version code with the installed one. It then
 * either opens the update dialog, whose confirm button queues the apk with DownloadManager, or
 * shows a toast chosen by the two flags.
 */
package app.control;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.pm.PackageInfoCompat;

import com.auto.control.api.OkHttps;
import com.auto.control.api.bean.UpdateBean;
import com.blankj.utilcode.util.ToastUtils;

import java.io.File;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Asks the app's server for the newest version and offers to download it.
 */
public final class UpdateChecker {
    /** The app's server (ApiManager's); the setting OkHttps.SERVER replaces it. */
    static final String SERVER = "http://203.0.113.10:10001";
    /**
     * Resolved against the server URL as an absolute path, so it replaces any path part the
     * configured server URL carries.
     */
    static final String UPDATE_PATH = "/update.json";
    public static final String APK_NAME = "update.apk";

    private UpdateChecker() {
    }

    /**
     * @param showLatest  tell the user when the installed version is already the newest
     * @param showFailure tell the user when the server does not answer or answers no update info
     */
    public static void checkUpdate(Activity activity, boolean showLatest, boolean showFailure) {
        // HttpUrl.get throws IllegalArgumentException on the calling thread if the configured
        // server string is not a valid http or https URL.
        Request request = new Request.Builder().url(HttpUrl.get(OkHttps.serverUrl(SERVER)).resolve(UPDATE_PATH)).build();
        OkHttps.CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                activity.runOnUiThread(() -> onResult(activity, null, showLatest, showFailure));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // try-with-resources closes the body and frees the connection even when parsing
                // throws.
                try (ResponseBody body = response.body()) {
                    // body.string() reads the whole body on OkHttp's thread before the hop to the
                    // UI thread. An error status yields null, the same as a network failure.
                    UpdateBean bean = response.isSuccessful() && body != null ? UpdateBean.fromJson(body.string()) : null;
                    activity.runOnUiThread(() -> onResult(activity, bean, showLatest, showFailure));
                }
            }
        });
    }

    private static void onResult(Activity activity, UpdateBean bean, boolean showLatest, boolean showFailure) {
        // The request can complete after the screen has closed, and a dialog needs a live window,
        // so the result is dropped here.
        if (activity.isFinishing() || activity.isDestroyed()) return;
        if (bean == null) {
            if (showFailure) ToastUtils.showShort("检查更新失败，请稍后重试");
        } else if (bean.getVersionCode() > installedVersionCode(activity) && bean.getApkUrl() != null) {
            // Offered only when the server's code is strictly higher, e.g. 42 against an installed
            // 41, and an apk URL exists. An equal code or a null URL falls through to the
            // latest-version branch.
            showUpdateDialog(activity, bean);
        } else if (showLatest) {
            ToastUtils.showShort("已是最新版本");
        }
    }

    private static long installedVersionCode(Context context) {
        try {
            return PackageInfoCompat.getLongVersionCode(
                    context.getPackageManager().getPackageInfo(context.getPackageName(), 0));
        } catch (PackageManager.NameNotFoundException e) {
            // If the own package cannot be read it counts as version 0, so any server version
            // above 0 is offered.
            return 0;
        }
    }

    private static void showUpdateDialog(Activity activity, UpdateBean bean) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle("发现新版本 " + bean.getVersionName())
                .setMessage(bean.getDescription())
                .setCancelable(!bean.isForcedUpgrade())
                .setPositiveButton("立即更新", (dialog, which) -> download(activity, bean));
        // A forced upgrade can be neither cancelled nor postponed, which leaves only the update
        // choice.
        if (!bean.isForcedUpgrade()) {
            builder.setNegativeButton("以后再说", null);
        }
        builder.show();
    }

    /** Downloads the apk to Downloads/update.apk; DownloadReceiver installs it when done. */
    private static void download(Context context, UpdateBean bean) {
        // DownloadManager would pick another name beside an old file; the receiver reads this one
        new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), APK_NAME).delete();
        // Saved under the fixed name. The notification stays visible after the download completes.
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(bean.getApkUrl()))
                .setTitle(context.getApplicationInfo().loadLabel(context.getPackageManager()))
                .setDescription(bean.getVersionName())
                .setMimeType("application/vnd.android.package-archive")
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, APK_NAME);
        ((DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request);
    }
}
