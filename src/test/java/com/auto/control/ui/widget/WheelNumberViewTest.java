/*
 * Checks WheelNumberView's vertical drag stepping and value bounds. In cyclic mode values wrap
 * around the range, both when dragged and when set directly. In non-cyclic mode they clamp to the
 * ends.
 */
package com.auto.control.ui.widget;

import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WheelNumberViewTest {

    /**
     * Sends a down, one move and an up at x 5, 10 ms apart, so the whole drag distance arrives in
     * a single move event.
     */
    private static void drag(WheelNumberView view, float fromY, float toY) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, fromY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 5, toY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 5, toY, 0));
    }

    @Test
    public void cyclicPickerWrapsAndClampedPickerStops() {
        WheelNumberView view = new WheelNumberView(RuntimeEnvironment.getApplication());
        view.setRange(0, 59);
        view.setSensitivity(6);
        view.setCyclic(true);

        // dragging down 12 px is two steps down from 0: wraps to 58
        drag(view, 100, 112);
        assertEquals(58, view.getValue());
        assertEquals("58", view.getText().toString());
        // Setting 61 in the range 0..59 wraps by the range size of 60, giving 1.
        view.setValue(61);
        assertEquals(1, view.getValue());

        view.setCyclic(false);
        drag(view, 100, 112);
        // Starting from 1, two steps down would be -1, which clamps to 0 once wrapping is off.
        assertEquals(0, view.getValue());
        view.setValue(99);
        // 99 clamps to the upper bound 59.
        assertEquals(59, view.getValue());
    }
}
