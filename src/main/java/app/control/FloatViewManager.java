/*
 * Keeps one floating play button per flagged record in a map keyed by record id, and keeps the
 * buttons in step from three sides: playback events and resumed screens hooked by startMonitor,
 * flag changes passed to updateFloatView or removeFloatView, and taps routed to onPlayClick. The
 * shared paused flag decides whether a button is shown or only redrawn. pause hides all buttons
 * but keeps their entries, so resume can show each one again at its record's stored position.
 */
package app.control;

import android.app.Activity;
import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import app.action.ActionManager;
import app.action.ActionPlayer;
import app.callback.ActivityLifecycleAdapter;

import com.auto.control.action.ActionRecord;
import com.blankj.utilcode.util.PermissionUtils;

import floatwindow.FloatingPlayer;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps one floating play button per record whose isShowFloatView flag is set. A tap plays the
 * record, a second tap stops it. While a recording runs the buttons are paused (hidden).
 */
public final class FloatViewManager {
    /**
     * Entries survive pause, so resume finds every button again.
     */
    public static final Map<String, FloatingPlayer> floatViews = new HashMap<>();
    /**
     * Playback callbacks post through this, so button redraws run on the main looper whatever
     * thread fires them.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    public static boolean paused;

    private FloatViewManager() {
    }

    /**
     * Shows the playing state on the buttons, and brings the buttons back whenever a screen of the
     * app resumes, for example after the overlay permission was granted.
     */
    public static void startMonitor(Application application) {
        // Assignment replaces any earlier callback. onStep and onLoop stay empty, so buttons
        // redraw only on start, completion, stop or error.
        ActionManager.getInstance().playbackCallback = new ActionPlayer.PlaybackCallback() {
            @Override
            public void onStart(ActionRecord record) {
                refresh(record);
            }

            @Override
            public void onStep(ActionRecord record, int pos, int maxSteps, int progressPercent, int currentStepNumber) {
            }

            @Override
            public void onLoop(ActionRecord record, int loopCount, int maxLoops) {
            }

            @Override
            public void onComplete(ActionRecord record) {
                refresh(record);
            }

            @Override
            public void onStop(ActionRecord record) {
                refresh(record);
            }

            @Override
            public void onError(ActionRecord record, String error) {
                refresh(record);
            }
        };
        application.registerActivityLifecycleCallbacks(new ActivityLifecycleAdapter() {
            @Override
            public void onActivityResumed(Activity activity) {
                super.onActivityResumed(activity);
                // Skipped while paused and when overlay permission is missing. Records whose flag
                // is off are not touched here.
                if (!paused && PermissionUtils.isGrantedDrawOverlays()) {
                    for (ActionRecord record : ActionManager.getInstance().getAllRecords()) {
                        if (record.isShowFloatView()) {
                            updateFloatView(record);
                        }
                    }
                }
            }
        });
    }

    private static void refresh(ActionRecord record) {
        mainHandler.post(() -> {
            FloatingPlayer player = floatViews.get(record.getId());
            if (player != null) {
                player.refresh();
            }
        });
    }

    /** Shows or refreshes the record's button when its flag is set, else drops it. */
    public static void updateFloatView(ActionRecord record) {
        if (!record.isShowFloatView()) {
            removeFloatView(record);
            return;
        }
        FloatingPlayer player = floatViews.get(record.getId());
        if (player == null) {
            // The tap looks the button up by id each time, so a tap that arrives after
            // removeFloatView finds nothing and returns.
            player = new FloatingPlayer(record, () -> onPlayClick(record.getId()));
            floatViews.put(record.getId(), player);
        }
        // Keeps the newest copy of the record, which later taps and resume read.
        player.record = record;
        // While paused only the state is redrawn, so the button stays hidden until resume.
        if (paused) {
            player.refresh();
        } else {
            player.show(record.getPositionX(), record.getPositionY());
        }
    }

    public static void removeFloatView(ActionRecord record) {
        FloatingPlayer player = floatViews.remove(record.getId());
        if (player != null) {
            player.dismiss();
        }
    }

    public static void pause() {
        paused = true;
        for (FloatingPlayer player : floatViews.values()) {
            player.dismiss();
        }
    }

    public static void resume() {
        paused = false;
        for (FloatingPlayer player : floatViews.values()) {
            player.show(player.record.getPositionX(), player.record.getPositionY());
        }
    }

    private static void onPlayClick(String id) {
        FloatingPlayer player = floatViews.get(id);
        if (player == null) {
            return;
        }
        ActionManager manager = ActionManager.getInstance();
        // Starting needs the input service. When it is missing, PermissionGuard shows a toast and
        // returns false.
        if (manager.isRunningRecord(player.record)) {
            manager.stopPlaying();
        } else if (PermissionGuard.checkShellPermission()) {
            manager.startPlaying(player.record);
        }
        // Redraws in both cases, so the button shows the new state without waiting for a playback
        // event.
        player.refresh();
    }
}
