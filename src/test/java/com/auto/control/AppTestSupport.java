package com.auto.control;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ComponentName;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import app.action.ActionManager;
import app.control.AnalyticsManager;
import app.control.FloatViewManager;

import com.auto.control.base.App;

import driver.InputDriver;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import stub.InputService;

/** Starts the app as a user meets it and reads what the screen shows. */
public final class AppTestSupport {
    private AppTestSupport() {
    }

    /** Ends what a killed process would lose: the app's static state. */
    public static void killProcess() {
        if (ActionManager.getInstance().player != null) {
            ActionManager.getInstance().player.stop();
            ActionManager.getInstance().player = null;
        }
        ActionManager.getInstance().callback = null;
        for (View window : windows(false)) {
            RuntimeEnvironment.getApplication().getSystemService(WindowManager.class).removeView(window);
        }
        FloatViewManager.floatViews.clear();
        FloatViewManager.paused = false;
        InputDriver.service = null;
        AnalyticsManager.getInstance().events.clear();
    }

    /** Starts the app again in the same storage, as a new process does. */
    public static MainActivity restart() {
        killProcess();
        ((App) RuntimeEnvironment.getApplication()).onCreate();
        return startMain();
    }

    public static ActivityController<MainActivity> controller;

    public static MainActivity startMain() {
        ShadowSettings.setCanDrawOverlays(true);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        return controller.get();
    }

    /** Hands the stand-in input service to the app, as the shell server does. */
    public static InputService connectService() {
        InputService service = new InputService();
        InputDriver.CONNECTION.onServiceConnected(
                new ComponentName(RuntimeEnvironment.getApplication(), InputService.class), service);
        return service;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void click(View view) {
        view.performClick();
        idle();
    }

    /**
     * utilcodex shows its toasts as overlay windows while the overlay permission is granted, else
     * as system toasts; both carry the text in android.R.id.message.
     */
    public static String latestToast() {
        List<View> windows = windows(true);
        View view = !windows.isEmpty() ? windows.get(windows.size() - 1)
                : ShadowToast.getLatestToast() == null ? null : ShadowToast.getLatestToast().getView();
        return view == null ? null : ((TextView) view.findViewById(android.R.id.message)).getText().toString();
    }

    /** The windows the app shows over other apps, toasts left out. */
    public static List<View> overlays() {
        return windows(false);
    }

    private static List<View> windows(boolean toasts) {
        WindowManager manager = RuntimeEnvironment.getApplication().getSystemService(WindowManager.class);
        List<View> views = new ArrayList<>();
        for (View view : ((ShadowWindowManagerImpl) Shadow.extract(manager)).getViews()) {
            if (((WindowManager.LayoutParams) view.getLayoutParams()).type == WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                    && (view.findViewById(android.R.id.message) != null) == toasts) {
                views.add(view);
            }
        }
        return views;
    }

    public static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** The first view under root that shows exactly this text. */
    public static View findText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
