/*
 * Listens for the download-complete broadcast and checks a file named update.apk in the public
 * Downloads directory; if it is an archive of this same app, the file is handed to ApkInstaller.
 * isOwnPackageArchive requires the archive's package name to match this app's and its signing
 * certificates to equal those of the installed app. An unparseable archive, missing signatures or
 * a failed package lookup all yield false, and nothing is installed.
 */
package com.auto.control.update;

import app.update.ApkInstaller;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Environment;

import java.io.File;
import java.util.Arrays;

public final class DownloadReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if ("android.intent.action.DOWNLOAD_COMPLETE".equals(intent.getAction())) {
            File apk = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "update.apk");
            if (isOwnPackageArchive(context, apk)) {
                ApkInstaller.instance.installApk(context, apk);
            }
        }
    }

    private static boolean isOwnPackageArchive(Context context, File apk) {
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo archive = pm.getPackageArchiveInfo(apk.getAbsolutePath(), PackageManager.GET_SIGNATURES);
            if (archive == null || archive.signatures == null || archive.signatures.length == 0
                    || !context.getPackageName().equals(archive.packageName)) {
                return false;
            }
            PackageInfo installed = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            // Arrays.equals compares the signature arrays element by element, so both the count
            // and the order must match.
            return installed.signatures != null && Arrays.equals(installed.signatures, archive.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
