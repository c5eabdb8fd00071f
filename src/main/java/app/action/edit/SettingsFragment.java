/*
 * Settings page whose rows toggle features, open dialogs or start donations, and most rows send a
 * named event to AnalyticsManager. The three switches are kept in different ways. The screen-off
 * switch shows or hides a floating button and is saved in the "app_settings" preferences. The
 * keep-alive switch is passed to InputDriver and read back from it. The clock switch only shows or
 * hides a TimeOverlay. sharedPrefs is set by initPrefs and both floating windows are built in
 * loadData, and the handlers and restoreSwitchStates use these fields.
 */
package app.action.edit;

import base.BaseFragment;

import app.control.AlipayDonation;
import app.control.AnalyticsManager;
import app.control.PermissionGuard;
import app.control.UpdateChecker;

import app.ui.binding.SettingsBinding;

import driver.InputDriver;

import floatwindow.FloatingPlayer;
import floatwindow.TimeOverlay;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.auto.control.action.ActionRecord;

import com.blankj.utilcode.util.PermissionUtils;

public final class SettingsFragment extends BaseFragment<SettingsBinding> {

    /**
     * Built in createRestFloatView and shown while the screen-off switch is on.
     */
    public FloatingPlayer restFloatView;
    public TimeOverlay clockFloatView;
    /**
     * Null until initPrefs runs. saveBoolean and restoreSwitchStates both read it.
     */
    public SharedPreferences sharedPrefs;

    @Override
    public SettingsBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return SettingsBinding.inflate(inflater);
    }

    @Override
    public void initPrefs() {
        sharedPrefs = requireContext().getSharedPreferences("app_settings", Context.MODE_PRIVATE);
    }

    @Override
    public void bindListeners() {
        getBinding().divider3.setOnClickListener(this::onScreenOffClick);
        getBinding().divider2.setOnClickListener(this::onKeepAliveClick);
        getBinding().divider1.setOnClickListener(this::onClockClick);
        getBinding().valueText2.setOnClickListener(this::onCheckUpdateClick);
        getBinding().valueText13.setOnClickListener(this::onPrivacyClick);
        getBinding().row4.setOnClickListener(this::onContactClick);

        // Decided each time bindListeners runs, so the row keeps that visibility until the next
        // call.
        if (AlipayDonation.shouldAskDonate(requireContext())) {
            getBinding().row1.setVisibility(View.VISIBLE);
        } else {
            getBinding().row1.setVisibility(View.GONE);
        }

        getBinding().labelThird.setOnClickListener(this::onDonate1Click);
        getBinding().labelTop.setOnClickListener(this::onDonate2Click);
        getBinding().labelSecond.setOnClickListener(this::onDonate3Click);
        getBinding().labelFourth.setOnClickListener(this::onDonate0Click);
    }

    /**
     * When checkShellPermission returns false, nothing changes, not even the switch. Otherwise the
     * new state is the inverse of the switch. For example, an off switch turns on, shows the
     * floating button, stores true under "screen_off_keep" and logs setting_rest_open.
     */
    private void onScreenOffClick(View v) {
        if (PermissionGuard.checkShellPermission()) {
            boolean currentState = getBinding().switchThird.isChecked();
            toggleRestFloat(!currentState);
            getBinding().switchThird.setChecked(!currentState);
            saveBoolean("screen_off_keep", !currentState);
            if (!currentState) {
                AnalyticsManager.getInstance().trackEvent("setting_rest_open");
            } else {
                AnalyticsManager.getInstance().trackEvent("setting_rest_close");
            }
        }
    }

    /**
     * This state is not written to sharedPrefs. restoreSwitchStates reads it back from
     * InputDriver.isKeepAlive instead.
     */
    private void onKeepAliveClick(View v) {
        if (PermissionGuard.checkShellPermission()) {
            boolean currentState = getBinding().switchSecond.isChecked();
            getBinding().switchSecond.setChecked(!currentState);
            InputDriver.setKeepAlive(!currentState);
            if (!currentState) {
                AnalyticsManager.getInstance().trackEvent("setting_keeplive_open");
            } else {
                AnalyticsManager.getInstance().trackEvent("setting_keeplive_close");
            }
        }
    }

    private void onClockClick(View v) {
        // The flip happens inside the runnable, so a denied overlay request leaves the switch and
        // the clock as they were. If permission must be asked for, the runnable runs later, from
        // onGranted.
        runWithOverlayPermission(() -> {
            boolean currentState = getBinding().switchFirst.isChecked();
            getBinding().switchFirst.setChecked(!currentState);
            // The switch is read again after the flip, so the clock follows the switch's new
            // state.
            if (getBinding().switchFirst.isChecked()) {
                // 启动浮动时钟
                clockFloatView.show(100, 200);
            } else {
                // 关闭浮动时钟
                clockFloatView.dismiss();
            }
        });
    }

    private void onCheckUpdateClick(View v) {
        checkUpdate();
        AnalyticsManager.getInstance().trackEvent("setting_check_update");
    }

    private void onPrivacyClick(View v) {
        showPrivacyDialog();
    }

    private void onContactClick(View v) {
        new androidx.appcompat.app.AlertDialog.Builder(requireContext()).setTitle("联系方式").setMessage("QQ群：123456789\n邮箱：contact@mail.example").setPositiveButton("确定", null).setNegativeButton("关闭", null).show();
    }

    private void onDonate1Click(View v) {
        AlipayDonation.donateOption(requireContext(), "1");
        AnalyticsManager.getInstance().trackEvent("donate_item_1");
    }

    private void onDonate2Click(View v) {
        AlipayDonation.donateOption(requireContext(), "2");
        AnalyticsManager.getInstance().trackEvent("donate_item_2");
    }

    private void onDonate3Click(View v) {
        AlipayDonation.donateOption(requireContext(), "3");
        AnalyticsManager.getInstance().trackEvent("donate_item_3");
    }

    private void onDonate0Click(View v) {
        // This label calls the plain donate method, while the three other labels pass an option
        // string.
        AlipayDonation.donate(requireContext());
        AnalyticsManager.getInstance().trackEvent("donate_item_0");
    }

    @Override
    public void loadData() {
        // 初始化浮动按钮视图
        createRestFloatView();

        restoreSwitchStates();

        showVersion();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume. Whether a dialog appears is decided inside the donation helper.
        AlipayDonation.showThanksDialog(requireContext());
    }

    /** The page's two windows go with its view; a new page shows them again as its switches say. */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        restFloatView.dismiss();
        clockFloatView.dismiss();
    }

    // 已有权限则直接执行，否则先请求权限
    public void runWithOverlayPermission(Runnable runnable) {
        // The runnable runs at most once per call: straight away when permission is already
        // granted, or later from onGranted.
        if (PermissionUtils.isGrantedDrawOverlays()) {
            // 已拥有权限，直接启动
            runnable.run();
        } else {
            // 请求权限
            PermissionUtils.requestDrawOverlays(new PermissionUtils.SimpleCallback() {
                @Override
                public void onGranted() {
                    // 权限授予成功，执行任务
                    runnable.run();
                }

                @Override
                public void onDenied() {
                    // 用户拒绝授权，不做操作
                }
            });
        }
    }

    public void checkUpdate() {
        // requireActivity throws when the fragment has no context, so this check turns the call
        // into a no-op in that case.
        if (getContext() != null) {
            // 弹出更新提示
            UpdateChecker.checkUpdate(requireActivity(), true, true);
        }
    }

    // 创建息屏悬浮按钮和时钟悬浮窗
    public void createRestFloatView() {
        // A bare record given only a name serves as the data for the floating button.
        ActionRecord restKey = new ActionRecord();
        restKey.setName("息屏");
        restFloatView = new FloatingPlayer(restKey, new FloatingPlayer.ClickListener() {
            @Override
            public void onClick() {
                // The button's tap turns rest off through InputDriver.setRestEnabled(false), and
                // it does so only when checkShellPermission passes.
                if (!PermissionGuard.checkShellPermission()) return;
                // 取消息屏
                InputDriver.setRestEnabled(false);
            }
        });
        restFloatView.setPersistPosition(false);
        clockFloatView = new TimeOverlay();
    }

    public void restoreSwitchStates() {
        // Only the screen-off and keep-alive switches are set here, and switchFirst is left
        // unchanged. The screen-off switch defaults to off when nothing was saved, and when it is
        // on, the floating button is shown again to match it.
        getBinding().switchThird.setChecked(sharedPrefs.getBoolean("screen_off_keep", false));
        getBinding().switchSecond.setChecked(InputDriver.isKeepAlive());
        if (getBinding().switchThird.isChecked()) {
            toggleRestFloat(true);
        }
    }

    public void saveBoolean(String key, boolean value) {
        // apply returns at once and writes to disk in the background, and this SharedPreferences
        // object sees the new value right away.
        sharedPrefs.edit().putBoolean(key, value).apply();
    }


    public void showVersion() {
        // Used when the package lookup throws or returns no versionName. For example, an installed
        // "2.1" shows as "v2.1".
        String versionName = "1.0.0";
        try {
            String installedVersion = requireContext().getPackageManager().getPackageInfo(requireContext().getPackageName(), 0).versionName;
            if (installedVersion != null) {
                versionName = installedVersion;
            }
        } catch (Exception e) {
        }
        getBinding().valueText21.setText("v" + versionName);
    }

    public void showPrivacyDialog() {
        new androidx.appcompat.app.AlertDialog.Builder(requireContext()).setTitle("隐私协议").setMessage("1. 信息收集：本应用仅收集必要的设备状态和设置偏好，不收集任何个人敏感信息。\n2. 权限使用：息屏挂机功能需要“修改系统设置”权限，应用保活需要后台运行权限。\n3. 数据存储：所有设置项仅保存在本地，不会上传至服务器。\n4. 第三方服务：本应用不使用任何第三方分析或广告SDK。\n5. 问题反馈：如有疑问，请通过联系人邮箱联系我们。").setPositiveButton("同意", null).setNegativeButton("关闭", null).show();
    }

    public void toggleRestFloat(boolean show) {
        // The same fixed arguments are passed on every show, and hiding goes through dismiss,
        // which onDestroyView also calls.
        if (show) {
            restFloatView.show(300, 200);
        } else {
            restFloatView.dismiss();
        }
    }
}
