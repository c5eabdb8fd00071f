package task;

import android.os.Handler;
import android.os.HandlerThread;

/** Shared executors: one background thread with its Handler. */
public final class TaskExecutors {
    private static Handler background;

    private TaskExecutors() {
    }

    /** A Handler on the background thread, started on first use. */
    public static synchronized Handler background() {
        if (background == null) {
            HandlerThread thread = new HandlerThread("background");
            thread.start();
            background = new Handler(thread.getLooper());
        }
        return background;
    }
}
