/*
 * Checks DownloadReceiver's reaction to a download-complete broadcast. It opens the package
 * installer for update.apk in the public Downloads directory only when the archive declares this
 * app's package and the same signatures as the installed app. A matching archive yields a view
 * intent with the APK MIME type and a file provider content URI. A different signature or a
 * different package name starts no activity.
 */
package com.auto.control.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.DownloadManager;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Environment;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

@RunWith(RobolectricTestRunner.class)
public class DownloadReceiverTest {

    @Test
    public void installsOnlyAnUpdateOfThisPackageWithItsSignatures() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        dir.mkdirs();
        // as on a device, Downloads lies in external storage (Robolectric keeps them apart)
        ShadowEnvironment.setExternalStorageDirectory(dir.getParentFile().toPath());
        File apk = new File(dir, "update.apk");
        // Two bytes are enough because the archive info comes from the shadow package manager
        // below, not from parsing the file.
        Files.write(apk.toPath(), new byte[] {'P', 'K'});
        ShadowPackageManager pm = shadowOf(app.getPackageManager());
        Signature[] own = {new Signature("0a0b")};
        // The installed package's signatures are the reference the archive's signatures are
        // compared with.
        pm.getInternalMutablePackageInfo(app.getPackageName()).signatures = own;
        Intent done = new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE);

        PackageInfo archive = new PackageInfo();
        archive.packageName = app.getPackageName();
        archive.signatures = own;
        // The archive info is registered under the file's absolute path, which is the path the
        // receiver looks up.
        pm.setPackageArchiveInfo(apk.getAbsolutePath(), archive);
        new DownloadReceiver().onReceive(app, done);
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The URI uses the app's file provider authority with a downloads path instead of a file
        // URI.
        assertEquals("content://com.auto.control.fileprovider/downloads/update.apk", install.getData().toString());

        archive.signatures = new Signature[] {new Signature("0c0d")};
        new DownloadReceiver().onReceive(app, done);
        archive.signatures = own;
        archive.packageName = "com.other.app";
        new DownloadReceiver().onReceive(app, done);
        // The first install intent was already popped, so null here means neither the changed
        // signature nor, after restoring it, the other package name started an install.
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
