/*
 * Screen that guides the user through enabling developer options, notifications and USB debugging
 * before starting ADB pairing. Each onResume reads those three settings into switches, stops any
 * pairing service started earlier, and recomputes allSwitchesOn, which gates the wireless
 * debugging item and sets its colours. setupData picks which wireless-debugging and USB-debug
 * views are visible from the ROM checks and the Android release.
 */
package com.auto.control.ui;

import config.AppColors;

import adb.PairingLauncher;
import adb.WirelessDebugDialog;
import control.ControlLauncher;
import binding.ShellPermissionBinding;

import android.app.AppOpsManager;
import android.app.ForegroundServiceStartNotAllowedException;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import device.DeviceInfo;

import com.auto.control.base.BaseActivity;
import com.auto.control.shell.AdbTutorialActivity;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.NotificationUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.RomUtils;

import ds.adb.AdbPairingService;
import ds.adb.utils.EnvironmentUtils;

public final class ShellPermissionActivity extends BaseActivity<ShellPermissionBinding> {
    /**
     * Null until startPairingService runs; after that, every onResume calls stopService with it,
     * since it is never cleared.
     */
    public Intent serviceIntent;
    /**
     * True only when all three switches were checked at the last updateSwitchStates; false before
     * the first onResume.
     */
    public boolean allSwitchesOn;

    @Override
    public void setupViews() {

    }

    @Override
    public void setupListeners() {
        getBinding().titleBar.getBackButton().setOnClickListener(
                view -> {
                    finish();
                }
        );
        getBinding().notificationButton.setOnClickListener(
                view -> {
                    ControlLauncher.start(this);
                }
        );
        getBinding().debugSettingsButton.setOnClickListener(
                view -> {
                    openDebugSettings();
                }
        );
        // Runs the same routine as the debug settings button.
        getBinding().deviceInfoButton.setOnClickListener(
                view -> {
                    openDebugSettings();
                }
        );
        getBinding().startShellButton.setOnClickListener(
                view -> {
                    // Checks run in order, developer options first and then USB debugging. The
                    // first one that fails shows a toast and returns, so pairing starts only when
                    // both are on.
                    if ( !DeviceInfo.isDevOptionsEnabled() ){
                        ToastUtils.showShort("请开启开发者模式");
                        return;
                    }
                    if ( !DeviceInfo.isUsbDebugEnabled() ){
                        // RomUtils.isXiaomi() selects the longer message, which names both USB debugging
                        // settings.
                        if (RomUtils.isXiaomi()) {
                            ToastUtils.showShort("请开启USB调试和USB调试(安全设置)");
                        } else {
                            ToastUtils.showShort("请开启USB调试");
                        }
                        return;
                    }
                    // The pairing service starts before the developer settings page opens; when
                    // the user comes back, onResume stops it through serviceIntent.
                    startPairingService();
                    openDevelopmentSettings();
                }
        );
        getBinding().webTutorialButton.setOnClickListener(
                view -> {
                    ActivityUtils.startActivity(WebViewActivity.class);
                }
        );
        getBinding().wirelessDebugItem.setOnClickListener(
                view -> {
                    // Uses the flag from the last onResume rather than re-reading settings, so a
                    // change made since then is not seen until the screen resumes.
                    if ( allSwitchesOn ){
                        startWirelessDebugging();
                    } else {
                        ToastUtils.showShort("请开启通知栏权限,开发者权限,USB调试");
                    }
                }
        );
        getBinding().adbTutorialButton.setOnClickListener(
                view -> {
                    ActivityUtils.startActivity(AdbTutorialActivity.class);
                }
        );
    }

    @Override
    public void setupData() {
        // The card shows when RomUtils.isGoogle() is true, or below Android R. On R and above without it, the
        // prompt shows instead.
        if ( RomUtils.isGoogle() ) {
            getBinding().wirelessDebugCard.setVisibility(View.VISIBLE);
            getBinding().wirelessDebugPrompt.setVisibility(View.GONE);
        } else {
            if ( android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
                getBinding().wirelessDebugCard.setVisibility(View.GONE);
                getBinding().wirelessDebugPrompt.setVisibility(View.VISIBLE);
            } else {
                getBinding().wirelessDebugCard.setVisibility(View.VISIBLE);
                getBinding().wirelessDebugPrompt.setVisibility(View.GONE);
            }
        }
        getBinding().titleBar.setTitle("触控权限");
        //安全设置下，是否使用adb调试
        boolean isUsbDebugSecure = RomUtils.isXiaomi();
        // When RomUtils.isXiaomi() is true, both the secure-settings card and note show, and the
        // longer USB debugging label is used.
        getBinding().usbDebugSecureCard.setVisibility(isUsbDebugSecure ? View.VISIBLE : View.GONE);
        getBinding().usbDebugSecureNote.setVisibility(isUsbDebugSecure ? View.VISIBLE : View.GONE);
        //定义usb描述
        getBinding().usbDebugText.setText(
                isUsbDebugSecure ? "USB调试 和 USB调试（安全设置）" : "USB调试"
        );
    }



    @Override
    public ShellPermissionBinding createBinding(LayoutInflater layoutInflater) {
        return ShellPermissionBinding.inflate(layoutInflater);
    }

    /**
     * Reads the switches' checked states, not system settings, so it depends on onResume having
     * set them first. It then colours the wireless item's title and subtitle with COLOR_ON or
     * COLOR_OFF.
     */
    public final void updateSwitchStates( ) {
        allSwitchesOn = getBinding().devOptionsSwitch.isChecked() &&
                getBinding().notificationSwitch.isChecked() &&
                getBinding().usbDebugSwitch.isChecked();

        if ( allSwitchesOn ){
            getBinding().wirelessDebugItem.getHelper().setTitleColor(getResources().getColor(AppColors.COLOR_ON));
            getBinding().wirelessDebugItem.getHelper().setSubtitleColor(getResources().getColor(AppColors.COLOR_ON));
        } else {
            getBinding().wirelessDebugItem.getHelper().setTitleColor(getResources().getColor(AppColors.COLOR_OFF));
            getBinding().wirelessDebugItem.getHelper().setSubtitleColor(getResources().getColor(AppColors.COLOR_OFF));
        }
    }
    public final void openDevelopmentSettings( ) {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DEVELOPMENT_SETTINGS);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * From R on, this shows WirelessDebugDialog. Below R it reads the ADB TCP port and launches
     * pairing only when the port is positive; for example, 0 shows a toast instead.
     */
    public final void startWirelessDebugging() {
        if ( android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R ) {
            new WirelessDebugDialog().show(getSupportFragmentManager());
        } else {
            int port = EnvironmentUtils.INSTANCE.getAdbTcpPort();
            if ( port > 0 ) {
                PairingLauncher.INSTANCE.launch(this, port);
            } else {
                ToastUtils.showShort("无线调试未启用");
            }
        }
    }

    /**
     * Opens device info settings while developer options are off, otherwise the developer options
     * page.
     */
    public final void openDebugSettings() {
        if (!DeviceInfo.isDevOptionsEnabled()) {
            Intent intent = new Intent(Settings.ACTION_DEVICE_INFO_SETTINGS);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } else {
            openDevelopmentSettings();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        getBinding().devOptionsSwitch.setChecked(DeviceInfo.isDevOptionsEnabled());
        getBinding().notificationSwitch.setChecked( NotificationUtils.areNotificationsEnabled() );
        getBinding().usbDebugSwitch.setChecked(DeviceInfo.isUsbDebugEnabled());
        // Stops the service this screen started, if any, before recomputing the switch state.
        if ( serviceIntent != null ) {
            stopService(serviceIntent);
        }
        updateSwitchStates();
    }

    /**
     * Stores the intent before starting, so onResume can stop the service later. If
     * startForegroundService throws, the error is logged. Only on S and above, with
     * ForegroundServiceStartNotAllowedException, does it fall back to startService; any other
     * error is only logged.
     */
    public final void startPairingService() {
        serviceIntent = AdbPairingService.Companion.startIntent(this);
        try {
            startForegroundService(serviceIntent);
        } catch (Throwable e) {
            Log.e("ShellApiManager", "startForegroundService", e);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S &&
                    e instanceof ForegroundServiceStartNotAllowedException) {
                AppOpsManager appOpsManager = getSystemService(AppOpsManager.class);
                // noteOpNoThrow returns a mode instead of throwing. Only MODE_ERRORED shows the
                // long toast, and startService follows in every mode.
                int mode = appOpsManager.noteOpNoThrow(
                        "android:start_foreground",
                        android.os.Process.myUid(),
                        getPackageName(),
                        null,
                        null
                );
                if (mode == AppOpsManager.MODE_ERRORED) {
                    Toast.makeText(this, "OP_START_FOREGROUND is denied. What are you doing?", Toast.LENGTH_LONG).show();
                }
                startService(serviceIntent);
            }
        }
    }
}
