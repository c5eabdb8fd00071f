package app.action;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.WindowManager;

import com.auto.control.action.ActionRecord;
import com.auto.control.action.TouchEvent;
import com.auto.control.ui.widget.TraceDrawView;
import com.blankj.utilcode.util.Utils;

import driver.InputDriver;

import floatwindow.FloatingPlayer;

import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

/**
 * Plays one record's touch events through the input driver on its own thread, by the record's
 * run mode, loop count, duration, interval, speed, random offset and scheduled start.
 */
public final class ActionPlayer {
    /** Largest random move of the coordinates, in pixels, when randomCoord is set. */
    public static final int RANDOM_RANGE = 5;

    public interface PlaybackCallback {
        void onStart(ActionRecord actionRecord);

        void onStep(ActionRecord actionRecord, int pos, int maxSteps, int progressPercent, int currentStepNumber);

        void onLoop(ActionRecord actionRecord, int loopCount, int maxLoops);

        void onComplete(ActionRecord actionRecord);

        void onStop(ActionRecord actionRecord);

        void onError(ActionRecord actionRecord, String error);
    }

    public final ActionRecord record;
    public final PlaybackCallback callback;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final Random random = new Random();
    public final Set<Integer> tracedFingers = new HashSet<>();
    /** The fingers sent down and not yet up, each as the UP that lifts it where it last was. */
    public final Map<Integer, TouchEvent> downFingers = new HashMap<>();
    public volatile boolean stopped;
    public Thread thread;
    public TraceDrawView traceView;

    public ActionPlayer(ActionRecord record, PlaybackCallback callback) {
        this.record = record;
        this.callback = callback;
    }

    /**
     * Starts playing; called on the main thread, which also shows the trace overlay. One run plays
     * at a time: a new run waits until a stopped one has lifted its fingers.
     */
    public void start() {
        if (record.isShowTraceView()) {
            showTrace();
        }
        thread = new Thread(() -> {
            synchronized (ActionPlayer.class) {
                run();
            }
        }, "ActionPlayer");
        thread.start();
    }

    public void stop() {
        stopped = true;
    }

    public boolean isRunning() {
        return thread != null && thread.isAlive() && !stopped;
    }

    private void run() {
        try {
            if (record.isEnableScheduledStart()) {
                pause(delayUntil(record.getScheduledStartMs()));
            }
            if (!stopped) {
                callback.onStart(record);
                playLoops();
            }
            if (stopped) {
                for (TouchEvent up : downFingers.values()) {
                    InputDriver.inject(up, up.x, up.y);
                }
                callback.onStop(record);
            } else {
                callback.onComplete(record);
            }
        } catch (Exception e) {
            callback.onError(record, String.valueOf(e.getMessage()));
        } finally {
            hideTrace();
        }
    }

    private void playLoops() throws Exception {
        String mode = record.getRunMode();
        int maxLoops = ActionRecord.RUN_MODE_TIMES.equals(mode) ? record.getLoopCount() : 0;
        long begin = SystemClock.uptimeMillis();
        int loop = 0;
        while (!stopped) {
            if (ActionRecord.RUN_MODE_TIMES.equals(mode) && loop >= maxLoops) {
                return;
            }
            // No loop may begin at or after the limit, its interval's pause included.
            long pauseMs = loop > 0 ? record.getIntervalMs() : 0;
            if (ActionRecord.RUN_MODE_DURATION.equals(mode) && SystemClock.uptimeMillis() - begin + pauseMs >= record.getLoopDurationMs()) {
                return;
            }
            pause(pauseMs);
            playOnce();
            loop++;
            if (!stopped) {
                callback.onLoop(record, loop, maxLoops);
            }
        }
    }

    /** Sends the events in order, waiting the recorded gap before each, divided by speed. */
    private void playOnce() throws Exception {
        List<TouchEvent> events = record.getDataList();
        int dx = record.isRandomCoord() ? random.nextInt(2 * RANDOM_RANGE + 1) - RANDOM_RANGE : 0;
        int dy = record.isRandomCoord() ? random.nextInt(2 * RANDOM_RANGE + 1) - RANDOM_RANGE : 0;
        for (int i = 0; i < events.size() && !stopped; i++) {
            TouchEvent event = events.get(i);
            if (i > 0) {
                TouchEvent previous = events.get(i - 1);
                long gapUs = (event.sec - previous.sec) * 1000000L + (event.usec - previous.usec);
                pause((long) (gapUs / 1000L / record.getSpeed()));
            }
            if (stopped) {
                return;
            }
            InputDriver.inject(event, event.x + dx, event.y + dy);
            if (event.action == TouchEvent.ACTION_UP) {
                downFingers.remove(event.fingerId);
            } else {
                downFingers.put(event.fingerId, new TouchEvent(TouchEvent.ACTION_UP, event.fingerId, event.x + dx, event.y + dy, 0, 0, 0));
            }
            trace(event, event.x + dx, event.y + dy);
            callback.onStep(record, i, events.size(), (i + 1) * 100 / events.size(), i + 1);
        }
    }

    /** Milliseconds from now until the given time of day, today or else tomorrow. */
    public static long delayUntil(long timeOfDayMs) {
        Calendar now = Calendar.getInstance();
        long nowMs = ((now.get(Calendar.HOUR_OF_DAY) * 60L + now.get(Calendar.MINUTE)) * 60L
                + now.get(Calendar.SECOND)) * 1000L + now.get(Calendar.MILLISECOND);
        long delay = timeOfDayMs - nowMs;
        return delay >= 0 ? delay : delay + 24L * 3600L * 1000L;
    }

    /** Waits in short steps, so that stop ends the wait soon. */
    private void pause(long ms) {
        long end = SystemClock.uptimeMillis() + ms;
        long left;
        while (!stopped && (left = end - SystemClock.uptimeMillis()) > 0) {
            SystemClock.sleep(Math.min(left, 50));
        }
    }

    private void showTrace() {
        Context context = Utils.getApp();
        traceView = new TraceDrawView(context);
        WindowManager.LayoutParams params = FloatingPlayer.overlayParams();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        params.flags |= WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE;
        context.getSystemService(WindowManager.class).addView(traceView, params);
    }

    private void hideTrace() {
        TraceDrawView view = traceView;
        if (view != null) {
            mainHandler.post(() -> Utils.getApp().getSystemService(WindowManager.class).removeView(view));
        }
    }

    /** Feeds the trace one pointer's sample, as the first finger down or an extra one. */
    private void trace(TouchEvent event, int x, int y) {
        if (traceView == null) {
            return;
        }
        int action;
        if (event.action == TouchEvent.ACTION_DOWN) {
            action = tracedFingers.isEmpty() ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_POINTER_DOWN;
            tracedFingers.add(event.fingerId);
        } else if (event.action == TouchEvent.ACTION_UP) {
            tracedFingers.remove(event.fingerId);
            action = tracedFingers.isEmpty() ? MotionEvent.ACTION_UP : MotionEvent.ACTION_POINTER_UP;
        } else {
            action = MotionEvent.ACTION_MOVE;
        }
        MotionEvent.PointerProperties properties = new MotionEvent.PointerProperties();
        properties.id = event.fingerId;
        MotionEvent.PointerCoords coords = new MotionEvent.PointerCoords();
        coords.x = x;
        coords.y = y;
        long time = SystemClock.uptimeMillis();
        traceView.postTouch(MotionEvent.obtain(time, time, action, 1,
                new MotionEvent.PointerProperties[] {properties}, new MotionEvent.PointerCoords[] {coords},
                0, 0, 1f, 1f, 0, 0, 0, 0));
    }
}
