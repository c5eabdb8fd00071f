/*
 * Builds a semi-transparent TextView once and, on show, adds it as a touch-through overlay using
 * FloatingPlayer's window parameters. The tick Runnable writes the time and re-posts itself on a
 * main-looper Handler, so the clock keeps updating until dismiss removes the pending tick.
 */
package floatwindow;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.WindowManager;
import android.widget.TextView;

import com.blankj.utilcode.util.Utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * A floating clock over other apps that shows the current time and ticks every second.
 */
public class TimeOverlay {
    public final WindowManager windowManager;
    public final TextView view;
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * The default locale is taken once, at construction. HH gives a 24-hour clock, for example
     * 14:05:09.
     */
    public final SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
    public boolean shown;

    public final Runnable tick = new Runnable() {
        @Override
        public void run() {
            view.setText(format.format(new Date()));
            // Each run schedules the next, so while the clock is shown one tick is pending at a
            // time.
            handler.postDelayed(this, 1000);
        }
    };

    public TimeOverlay() {
        Context context = Utils.getApp();
        windowManager = context.getSystemService(WindowManager.class);
        view = new TextView(context);
        view.setTextColor(0xFFFFFFFF);
        view.setBackgroundColor(0x99000000);
        view.setTextSize(16);
        int padding = (int) (6 * context.getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding / 2, padding, padding / 2);
    }

    public void show(int x, int y) {
        // A second show while visible neither moves the clock nor starts a second tick chain.
        if (shown) {
            return;
        }
        WindowManager.LayoutParams params = FloatingPlayer.overlayParams();
        // Touches pass through to the app beneath, so the clock cannot be tapped or dragged.
        params.flags |= WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE;
        params.x = x;
        params.y = y;
        // The first tick runs directly so the text is filled before the view is added; the same
        // call starts the one-second chain.
        tick.run();
        windowManager.addView(view, params);
        shown = true;
    }

    public void dismiss() {
        // The pending tick is removed even when the view is not shown.
        handler.removeCallbacks(tick);
        if (shown) {
            windowManager.removeView(view);
            shown = false;
        }
    }
}
