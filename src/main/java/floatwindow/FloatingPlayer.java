/*
 * Shows one TextView as an overlay window through WindowManager and turns touches on it into
 * either a tap or a drag. ACTION_DOWN stores the finger's raw screen position and the window's
 * origin. The long-click listener sets dragging, and later moves shift the shared params by how
 * far the finger has travelled. On release after a drag the final x and y go into the record.
 * show, the drag code and updateViewLayout all use the same params object, so the last position
 * set by any of them is the one the window keeps. shown tracks whether the view is currently
 * added, and show and dismiss check it before touching the window.
 */
package floatwindow;

import android.content.Context;
import android.graphics.PixelFormat;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.HapticFeedbackConstants;
import android.view.MotionEvent;
import android.view.WindowManager;
import android.widget.TextView;

import app.action.ActionManager;
import app.action.ActionStorage;

import com.auto.control.action.ActionRecord;
import com.blankj.utilcode.util.Utils;

/**
 * A floating button over other apps, named after its record. A tap goes to the click listener; a
 * long press vibrates and then lets the button be dragged, and the new place is kept in the record
 * when persistPosition is set.
 */
public class FloatingPlayer {

    public interface ClickListener {
        void onClick();
    }

    /**
     * Both colours carry alpha 0xCC, so the button stays partly see-through; refresh picks one of
     * them by play state.
     */
    public static final int COLOR_IDLE = 0xCC1E88E5;
    public static final int COLOR_PLAYING = 0xCCE53935;

    public ActionRecord record;
    public final ClickListener listener;
    public final WindowManager windowManager;
    public final WindowManager.LayoutParams params;
    public final TextView view;
    public final GradientDrawable background = new GradientDrawable();
    /**
     * When false, a drag still moves the window, but nothing is written to the record or to
     * storage.
     */
    public boolean persistPosition = true;
    public boolean shown;
    /**
     * Set by the long-click listener and cleared on UP or CANCEL. While it is false, ACTION_MOVE
     * returns false and the view's own click and long-press handling stays in charge.
     */
    public boolean dragging;
    /**
     * downX, downY, startX and startY are captured at ACTION_DOWN. Every move is computed from
     * them, not from the previous move, so rounding from the int casts does not build up.
     */
    public float downX;
    public float downY;
    public int startX;
    public int startY;

    public FloatingPlayer(ActionRecord record, ClickListener listener) {
        this.record = record;
        this.listener = listener;
        Context context = Utils.getApp();
        windowManager = context.getSystemService(WindowManager.class);
        params = overlayParams();
        view = new TextView(context);
        view.setTextColor(0xFFFFFFFF);
        view.setGravity(Gravity.CENTER);
        // 10 dp converted to pixels, for example 20 px at density 2. The same value sets the side
        // padding and the corner radius, and half of it sets the top and bottom padding.
        int padding = (int) (10 * context.getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding / 2, padding, padding / 2);
        background.setCornerRadius(padding);
        view.setBackground(background);
        // Fires only when the view itself sees the release. onTouch lets it through for a plain
        // tap and consumes the release after a drag.
        view.setOnClickListener(v -> listener.onClick());
        view.setOnLongClickListener(v -> {
            dragging = true;
            v.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);
            // Returning true marks the long press as handled, so the view does not also deliver a
            // click when the finger lifts.
            return true;
        });
        view.setOnTouchListener((v, event) -> onTouch(event));
        refresh();
    }

    public static WindowManager.LayoutParams overlayParams() {
        // WRAP_CONTENT in both directions sizes the window to the text. TYPE_APPLICATION_OVERLAY
        // is the overlay type from Android O on, and TYPE_PHONE is used below it.
        // FLAG_NOT_FOCUSABLE leaves key input to the app underneath.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                        ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        // Top-start gravity makes x and y offsets from the top-left corner, which the drag
        // arithmetic and the stored positions rely on.
        params.gravity = Gravity.TOP | Gravity.START;
        return params;
    }

    private boolean onTouch(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getRawX();
                downY = event.getRawY();
                startX = params.x;
                startY = params.y;
                // Returning false lets the view see DOWN as well, so its own click and long-press
                // detection start.
                return false;
            case MotionEvent.ACTION_MOVE:
                if (dragging) {
                    // Example: the finger goes down at raw (500, 800) with the window at (40, 60).
                    // A move to (530, 750) puts the window at (70, 10).
                    params.x = startX + (int) (event.getRawX() - downX);
                    params.y = startY + (int) (event.getRawY() - downY);
                    windowManager.updateViewLayout(view, params);
                }
                // Moves are consumed only during a drag; otherwise they reach the view's own touch
                // handling.
                return dragging;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A plain tap falls through here so the view can fire its click listener.
                if (!dragging) {
                    return false;
                }
                dragging = false;
                // The position is handed to ActionStorage.saveRecord once per drag, at release,
                // not on every move.
                if (persistPosition) {
                    record.setPositionX(params.x);
                    record.setPositionY(params.y);
                    ActionStorage.saveRecord(record);
                }
                // Consuming the release after a drag keeps the view from treating it as a click.
                return true;
            default:
                return false;
        }
    }

    public void setPersistPosition(boolean persistPosition) {
        this.persistPosition = persistPosition;
    }

    /** Shows the button at x, y, or moves it there when it is already shown. */
    public void show(int x, int y) {
        params.x = x;
        params.y = y;
        // Text and colour are updated before the window is added or moved, so it appears in the
        // current play state.
        refresh();
        // WindowManager rejects adding a view that is already added, so a visible button is only
        // relaid out.
        if (shown) {
            windowManager.updateViewLayout(view, params);
        } else {
            windowManager.addView(view, params);
            shown = true;
        }
    }

    public void dismiss() {
        // When the button is hidden this does nothing, so repeated calls have no effect.
        if (shown) {
            windowManager.removeView(view);
            shown = false;
        }
    }

    /** Shows the record's name, marked while it plays (not while a restart only remembers the run). */
    public void refresh() {
        boolean playing = ActionManager.getInstance().isRunningRecord(record);
        view.setText(playing ? "■ " + record.getName() : record.getName());
        background.setColor(playing ? COLOR_PLAYING : COLOR_IDLE);
    }
}
