/*
 * Sets up process-wide services when the application starts. The static block runs once at class
 * load, before onCreate: on P and above it calls HiddenApiBypass, and where SdkLevel.isAtLeastR()
 * holds it loads the native "adb" library. onCreate first initialises ActionManager, Utils and
 * SystemSpSettings, then runs the crash report, analytics and float-window steps in a fixed
 * sequence.
 */
package com.auto.control.base;

import app.action.ActionManager;
import app.control.AnalyticsManager;
import app.control.FloatViewManager;
import sdk.SdkLevel;

import android.app.Application;
import android.os.Build;

import device.ChannelInfo;
import device.DeviceInfo;

import com.blankj.utilcode.util.Utils;
import com.tencent.bugly.crashreport.CrashReport;

import ds.adb.utils.SystemSpSettings;
import org.lsposed.hiddenapibypass.HiddenApiBypass;

import config.AppConfig;

public class App extends Application {
    static {
        if ( Build.VERSION.SDK_INT>=Build.VERSION_CODES.P ){
            HiddenApiBypass.setHiddenApiExemptions("");
        }
        if ( SdkLevel.isAtLeastR() ){
            System.loadLibrary("adb");
        }
    }

    public final void initPreConfig() {}
    public final void initCrashReport() {
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
    }
    /**
     * AnalyticsManager is initialised with the channel before the two trackEvent calls, which send
     * the device id and then the channel.
     */
    public final void initAnalytics() {
        AnalyticsManager.getInstance().init(this, "YOUR_ANALYTICS_APP_KEY", AppConfig.CHANNEL);
        AnalyticsManager.getInstance().trackEvent(DeviceInfo.getDeviceId());
        AnalyticsManager.getInstance().trackEvent(ChannelInfo.getChannel());
    }
    public final void initFloatWindow() {
        FloatViewManager.startMonitor(this);
    }
    @Override
    public void onCreate() {
        super.onCreate();
        //初始化操作管理器
        ActionManager.getInstance().init(this);
        //初始化工具类
        Utils.init(this);
        //初始化系统设置
        SystemSpSettings.initialize(this);
        // These four steps run after Utils.init and SystemSpSettings.initialize; initPreConfig has
        // an empty body.
        initPreConfig();
        initCrashReport();
        initAnalytics();
        initFloatWindow();
    }
}
