/*
 * Drives TestActivity's trace drawing view with synthetic multi-finger MotionEvents built by
 * touch, then checks the strokes it records. There is one stroke per finger, and a lifted finger's
 * stroke is kept. A new first finger wipes all earlier strokes, and the clear button empties both
 * strokes and active paths. A second test checks that in landscape the first recorded point still
 * equals the touch coordinates.
 */
package com.auto.control;

import static org.junit.Assert.assertEquals;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.auto.control.ui.widget.TraceDrawView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xhdpi")
public class TestActivityTest {

    /** A touch of fingers 0..n-1 at x,y pairs; index names the finger that goes down or up. */
    private static MotionEvent touch(int action, int index, float... xy) {
        // Coordinates come as x,y pairs, so n fingers take 2n floats; each pointer id equals its
        // array index.
        int n = xy.length / 2;
        MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[n];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[n];
        for (int i = 0; i < n; i++) {
            props[i] = new MotionEvent.PointerProperties();
            props[i].id = i;
            props[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        // The pointer index is packed into the action bits, as ACTION_POINTER_DOWN and
        // ACTION_POINTER_UP require; for DOWN, MOVE and UP the index is 0, so the action is
        // unchanged.
        return MotionEvent.obtain(0, 0, action | (index << MotionEvent.ACTION_POINTER_INDEX_SHIFT),
                n, props, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    @Test
    public void fingersDrawStrokesAndTheButtonClearsThem() {
        TestActivity activity = Robolectric.buildActivity(TestActivity.class).setup().get();
        TraceDrawView view = activity.traceView;
        // The clear button is taken to be the second child of the draw view's parent.
        Button clear = (Button) ((ViewGroup) view.getParent()).getChildAt(1);
        assertEquals("清除画板", clear.getText().toString());
        assertEquals(View.VISIBLE, clear.getVisibility());
        // px: 2dp and 4dp at density 2
        assertEquals(4f, view.strokePaint.getStrokeWidth(), 0f);
        assertEquals(8f, view.pointRadius, 0f);

        activity.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 0, 50, 300));
        activity.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 0, 60, 310));
        activity.dispatchTouchEvent(touch(MotionEvent.ACTION_POINTER_DOWN, 1, 60, 310, 200, 400));
        activity.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 0, 70, 320, 210, 410));
        activity.dispatchTouchEvent(touch(MotionEvent.ACTION_POINTER_UP, 1, 70, 320, 210, 410));
        activity.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 0, 80, 330));
        activity.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, 0, 80, 330));
        // Two fingers made two strokes; the second finger's stroke has two points, from its
        // pointer-down and the one move it took part in.
        assertEquals(2, view.strokes.size());
        assertEquals(4, view.strokes.get(0).points.size());
        // the lifted second finger's stroke stops growing but stays
        assertEquals(2, view.strokes.get(1).points.size());
        // under the finger: the view starts at the window's top left here
        assertEquals(400f, view.strokes.get(1).points.get(0).y, 0f);
        assertEquals(200f, view.strokes.get(1).points.get(0).x, 0f);

        // a new first finger wipes the old strokes
        activity.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 0, 100, 500));
        activity.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, 0, 100, 500));
        // After the new DOWN and UP, only the single new stroke remains.
        assertEquals(1, view.strokes.size());

        clear.performClick();
        assertEquals(0, view.strokes.size());
        // Both the finished strokes and the per-finger active paths are emptied by the click.
        assertEquals(0, view.activePaths.size());
    }

    @Test
    @Config(qualifiers = "land-xhdpi")
    public void inLandscapeTheStrokeIsUnderTheFingerToo() {
        TestActivity activity = Robolectric.buildActivity(TestActivity.class).setup().get();
        // In landscape at xhdpi the recorded point equals the raw event coordinates, so the view's
        // offset in the window is zero here as well.
        activity.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 0, 150, 400));
        assertEquals(150f, activity.traceView.strokes.get(0).points.get(0).x, 0f);
        assertEquals(400f, activity.traceView.strokes.get(0).points.get(0).y, 0f);
    }
}
