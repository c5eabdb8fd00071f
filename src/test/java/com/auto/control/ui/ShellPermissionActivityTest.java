/*
 * Exercises the shell permission screen under Robolectric. It covers switches and item colours
 * that track developer options, USB debugging and notification settings on each resume, plus
 * brand-dependent cards and messages. It checks that the start button's ordered checks lead to the
 * pairing service and developer settings, and follows the intents of the settings and tutorial
 * buttons. The wireless debugging item either shows a port dialog or, on Android 10 with an adb
 * TCP port set, connects to that port and sends a shell command. Helpers set global settings,
 * switch the reported brand, read the latest toast and pop the next started activity.
 */
package com.auto.control.ui;

import static android.provider.Settings.Global.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Build;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import binding.ShellPermissionBinding;
import com.auto.control.R;
import com.auto.control.shell.AdbTutorialActivity;
import com.blankj.utilcode.util.RomUtils;
import ds.adb.AdbPairingService;

import java.io.*;
import java.net.*;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowSystemProperties;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class ShellPermissionActivityTest {
    final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void freshApp() {
        com.blankj.utilcode.util.Utils.init(app); // as App.onCreate does
        ReflectionHelpers.setStaticField(RomUtils.class, "bean", null); // cached brand
    }

    /**
     * Sets brand and manufacturer together and drops RomUtils' cached result, since the cache
     * would otherwise keep the brand from the first lookup.
     */
    private static void brand(String name) {
        ShadowBuild.setBrand(name);
        ShadowBuild.setManufacturer(name);
        ReflectionHelpers.setStaticField(RomUtils.class, "bean", null);
    }

    private void setting(String name, int value) {
        // Writes Settings.Global through the app's resolver; the screen reads these values on
        // resume or on click.
        Settings.Global.putInt(app.getContentResolver(), name, value);
    }

    private static String toast() {
        // Idles the main looper first so a toast posted by the last click has been shown, then
        // reads the text of its message view.
        shadowOf(Looper.getMainLooper()).idle();
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(android.R.id.message)).getText().toString();
    }

    private Intent nextActivity() {
        // Each call removes the intent it returns, so consecutive calls see successive activity
        // starts.
        return shadowOf(app).getNextStartedActivity();
    }

    private ActivityController<ShellPermissionActivity> open() {
        // setup takes the activity through create, start, postCreate, resume and visible, so each
        // test begins on a resumed screen.
        return Robolectric.buildActivity(ShellPermissionActivity.class).setup();
    }

    @Test
    public void switchesAndColoursFollowSettingsOnResume() {
        ActivityController<ShellPermissionActivity> c = open();
        ShellPermissionBinding b = c.get().getBinding();
        assertEquals("触控权限", b.titleBar.binding.titleText.getText().toString());
        // On a fresh Robolectric device developer options and USB debugging are off and
        // notifications enabled, so only the notification switch starts checked.
        assertFalse(b.devOptionsSwitch.isChecked());
        assertTrue(b.notificationSwitch.isChecked());
        assertFalse(b.usbDebugSwitch.isChecked());
        int off = app.getColor(R.color.color_off), on = app.getColor(R.color.color_on);
        // With prerequisites missing, the wireless item's title uses the off colour.
        assertEquals(off, b.wirelessDebugItem.titleView.getCurrentTextColor());

        setting(DEVELOPMENT_SETTINGS_ENABLED, 1);
        setting(ADB_ENABLED, 1);
        // Pausing and resuming makes the activity read the settings again; the switches only
        // update at that point.
        c.pause().resume();
        assertTrue(b.devOptionsSwitch.isChecked() && b.usbDebugSwitch.isChecked());
        // With developer options and USB debugging on and notifications enabled, both title and
        // subtitle take the on colour.
        assertEquals(on, b.wirelessDebugItem.titleView.getCurrentTextColor());
        assertEquals(on, b.wirelessDebugItem.subtitleView.getCurrentTextColor());

        shadowOf(app.getSystemService(NotificationManager.class)).setNotificationsEnabled(false);
        c.pause().resume();
        assertFalse(b.notificationSwitch.isChecked());
        // Turning notifications off unchecks the notification switch and returns the subtitle to
        // the off colour.
        assertEquals(off, b.wirelessDebugItem.subtitleView.getCurrentTextColor());

        b.titleBar.getBackButton().performClick();
        // The title bar's back button finishes the activity.
        assertTrue(c.get().isFinishing());
    }

    @Test
    public void romChecksDecideCardsAndUsbMessages() {
        ShellPermissionBinding b = open().get().getBinding();
        assertEquals(View.GONE, b.wirelessDebugCard.getVisibility()); // R and above, not Google
        assertEquals(View.VISIBLE, b.wirelessDebugPrompt.getVisibility());
        assertEquals(View.GONE, b.usbDebugSecureCard.getVisibility());
        // With the default brand the USB text names only USB debugging.
        assertEquals("USB调试", b.usbDebugText.getText().toString());

        brand("Xiaomi");
        b = open().get().getBinding();
        // After the brand switch, the secure USB debugging card and its note appear and the text
        // names both settings.
        assertEquals(View.VISIBLE, b.usbDebugSecureCard.getVisibility());
        assertEquals(View.VISIBLE, b.usbDebugSecureNote.getVisibility());
        assertEquals("USB调试 和 USB调试（安全设置）", b.usbDebugText.getText().toString());
        setting(DEVELOPMENT_SETTINGS_ENABLED, 1);
        // With developer options on but USB debugging off, the start button's toast asks for both
        // settings for this brand.
        b.startShellButton.performClick();
        assertEquals("请开启USB调试和USB调试(安全设置)", toast());

        brand("Google");
        b = open().get().getBinding();
        // For this brand the wireless card is shown and the prompt hidden, the reverse of the
        // default brand.
        assertEquals(View.VISIBLE, b.wirelessDebugCard.getVisibility());
        assertEquals(View.GONE, b.wirelessDebugPrompt.getVisibility());
    }

    @Test
    public void startShellChecksSettingsThenStartsPairing() {
        ActivityController<ShellPermissionActivity> c = open();
        ShellPermissionBinding b = c.get().getBinding();
        // The checks run in order, developer options first and then USB debugging, and no pairing
        // service starts until both pass.
        b.startShellButton.performClick();
        assertEquals("请开启开发者模式", toast());
        setting(DEVELOPMENT_SETTINGS_ENABLED, 1);
        b.startShellButton.performClick();
        assertEquals("请开启USB调试", toast());
        assertNull(shadowOf(app).getNextStartedService());

        setting(ADB_ENABLED, 1);
        b.startShellButton.performClick();
        // With both settings on, the button starts the pairing service and also opens developer
        // settings.
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(AdbPairingService.class.getName(), service.getComponent().getClassName());
        assertEquals(Settings.ACTION_APPLICATION_DEVELOPMENT_SETTINGS, nextActivity().getAction());
        // Running the service through create and one start command puts it in the foreground, and
        // its notification title is checked.
        AdbPairingService running = Robolectric.buildService(AdbPairingService.class, service).create().startCommand(0, 1).get();
        assertEquals("无线调试配对", shadowOf(running).getLastForegroundNotification().extras.getString("android.title"));

        c.pause().resume(); // back from Settings: pairing stops
        assertEquals(AdbPairingService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
    }

    @Test
    public void settingsButtonsOpenTheirScreens() {
        ShellPermissionBinding b = open().get().getBinding();
        // While developer options are off, debugSettingsButton opens device info settings.
        b.debugSettingsButton.performClick();
        assertEquals(Settings.ACTION_DEVICE_INFO_SETTINGS, nextActivity().getAction());
        setting(DEVELOPMENT_SETTINGS_ENABLED, 1);
        // Once developer options are on, deviceInfoButton opens developer settings.
        b.deviceInfoButton.performClick();
        assertEquals(Settings.ACTION_APPLICATION_DEVELOPMENT_SETTINGS, nextActivity().getAction());
        b.notificationButton.performClick();
        Intent notification = nextActivity();
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, notification.getAction());
        // The notification settings intent names this app's package as its extra.
        assertEquals(app.getPackageName(), notification.getStringExtra(Settings.EXTRA_APP_PACKAGE));
    }

    @Test
    public void wirelessItemShowsDialogOrLaunchesOnAdbTcpPort() throws Exception {
        ActivityController<ShellPermissionActivity> c = open();
        ShellPermissionBinding b = c.get().getBinding();
        // Before the settings are on, the item only toasts the list of missing permissions.
        b.wirelessDebugItem.performClick();
        assertEquals("请开启通知栏权限,开发者权限,USB调试", toast());

        setting(DEVELOPMENT_SETTINGS_ENABLED, 1);
        setting(ADB_ENABLED, 1);
        c.pause().resume();
        b.wirelessDebugItem.performClick();
        // Idling lets the dialog fragment commit and show before it is looked up by tag.
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment dialog = (DialogFragment) c.get().getSupportFragmentManager().findFragmentByTag("WirelessDebugDialog");
        assertTrue(dialog.getDialog().isShowing());
        ((AlertDialog) dialog.getDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals("端口无效", toast());

        int sdk = Build.VERSION.SDK_INT;
        // Forcing SDK_INT to Q sends clicks down the path that reads persist.adb.tcp.port instead
        // of showing the dialog; finally restores the real level for later tests.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.Q);
        // A loopback server socket listens on a free port, and the property set below points the
        // app at it.
        try (ServerSocket adbd = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            b.wirelessDebugItem.performClick();
            // With the port property not yet set, the click reports wireless debugging as not
            // enabled.
            assertEquals("无线调试未启用", toast());
            ShadowSystemProperties.override("persist.adb.tcp.port", String.valueOf(adbd.getLocalPort()));
            b.wirelessDebugItem.performClick();
            // accept waits at most five seconds, so a click that never connects fails with
            // SocketTimeoutException instead of hanging.
            adbd.setSoTimeout(5000);
            try (Socket s = adbd.accept()) {
                String line = new BufferedReader(new InputStreamReader(s.getInputStream())).readLine();
                // The first line the app writes must be an app_process shell command whose class
                // path contains this package's name.
                assertTrue(line, line.startsWith("shell:app_process -Djava.class.path=") && line.contains(app.getPackageName()));
            }
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
        // The success toast arrives asynchronously, so the loop polls up to 50 times at 100 ms,
        // about five seconds, before the final assert.
        for (int i = 0; i < 50 && !"触控服务已启动".equals(toast()); i++) Thread.sleep(100);
        assertEquals("触控服务已启动", toast());
    }

    @Test
    public void tutorialButtonsOpenGuidePageAndAdbTutorial() throws Exception {
        ShellPermissionBinding b = open().get().getBinding();
        b.webTutorialButton.performClick();
        Intent intent = nextActivity();
        assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());
        // Building the web activity from the captured intent shows its title and the URL it loads,
        // a bundled asset page.
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        assertEquals("教程", web.binding.titleBar.binding.titleText.getText().toString());
        String url = shadowOf(web.binding.webView).getLastLoadedUrl();
        assertEquals("file:///android_asset/android_developer_options_guide.html", url);
        InputStream page = app.getAssets().open(url.substring("file:///android_asset/".length()));
        assertTrue(new String(page.readAllBytes(), "UTF-8").contains("USB调试"));

        b.adbTutorialButton.performClick();
        Intent adb = nextActivity();
        assertEquals(AdbTutorialActivity.class.getName(), adb.getComponent().getClassName());
        // The ADB tutorial screen shows its title, and its back button finishes it.
        AdbTutorialActivity tutorial = Robolectric.buildActivity(AdbTutorialActivity.class, adb).setup().get();
        assertEquals("配对adb教程", tutorial.binding.titleBar.binding.titleText.getText().toString());
        tutorial.binding.titleBar.getBackButton().performClick();
        assertTrue(tutorial.isFinishing());
    }
}
