/*
 * Draws red finger traces for one or more pointers. Touch events passed to handleTouch, either
 * directly or through postTouch on the view's message queue, become Stroke objects, and onDraw
 * paints each one as connected lines with a dot at every sampled point. strokes holds every stroke
 * since the last clear, while activePaths maps each pointer id to the stroke it is still
 * extending, so a lifted finger's trace stays visible but stops growing. Each incoming coordinate
 * is shifted by the status bar height, which is read once in the constructor.
 */
package com.auto.control.ui.widget;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;

import com.blankj.utilcode.util.BarUtils;

import java.util.ArrayList;
import java.util.List;

public class TraceDrawView extends View {

    /**
     * Keeps the point list and the Path in step: the first point starts a subpath and each later
     * point extends it with a straight segment.
     */
    public static class Stroke {
        public final List<PointF> points = new ArrayList<>();
        public final Path path = new Path();

        public void addPoint(float x, float y) {
            points.add(new PointF(x, y));
            if (points.size() == 1) {
                path.moveTo(x, y);
            } else {
                path.lineTo(x, y);
            }
        }

        public void draw(Canvas canvas, Paint strokePaint, Paint fillPaint, float pointRadius) {
            // A single-point stroke has no segment to draw, so only its dot appears.
            if (points.size() >= 2) {
                canvas.drawPath(path, strokePaint);
            }
            for (PointF p : points) {
                canvas.drawCircle(p.x, p.y, pointRadius, fillPaint);
            }
        }
    }

    public final List<Stroke> strokes = new ArrayList<>();
    /**
     * Keyed by pointer id, which stays the same for a finger across events, while the finger's
     * index within an event can change.
     */
    public final SparseArray<Stroke> activePaths = new SparseArray<>();

    public final Paint strokePaint;
    public final Paint fillPaint;
    public final float pointRadius;
    public int offsetY, offsetX;

    public TraceDrawView(Context context) {
        this(context, null);
    }

    public TraceDrawView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // px turns dp into pixels, so the line is 2dp wide and the dots 4dp in radius.
        float dp2 = px(2f);

        pointRadius = px(4f);

        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setColor(0xFFFF0000);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(dp2);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);
        strokePaint.setStrokeJoin(Paint.Join.ROUND);

        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setColor(0xFFFF0000);
        fillPaint.setStyle(Paint.Style.FILL);

        setBackgroundColor(Color.TRANSPARENT);

        // 根据屏幕方向确定偏移量：横屏偏移X，竖屏偏移Y
        int statusBarHeight = BarUtils.getStatusBarHeight();
        // Uses the orientation current at construction: the status bar height becomes the X offset
        // in landscape and the Y offset in portrait, and the other offset is 0.
        if (context.getResources().getConfiguration().orientation
                == Configuration.ORIENTATION_LANDSCAPE) {
            offsetX = statusBarHeight;
            offsetY = 0;
        } else {
            offsetY = statusBarHeight;
            offsetX = 0;
        }
    }

    public final boolean handleTouch(MotionEvent event) {
        int action = event.getActionMasked();
        int idx = event.getActionIndex();

        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_POINTER_DOWN) {
            // Only the first finger of a gesture wipes earlier traces; any further finger adds a
            // stroke alongside the ones in progress.
            if (action == MotionEvent.ACTION_DOWN) {
                clear();
            }
            int pid = event.getPointerId(idx);
            float x = event.getX(idx) - offsetX;
            float y = event.getY(idx) - offsetY;
            Stroke stroke = new Stroke();
            stroke.addPoint(x, y);
            strokes.add(stroke);
            activePaths.put(pid, stroke);
            invalidate();
            return true;
        }

        if (action == MotionEvent.ACTION_MOVE) {
            int pc = event.getPointerCount();
            // A move event carries current positions for every pointer that is down, so each
            // pointer with a registered stroke is extended and pointers without one are skipped.
            for (int i = 0; i < pc; i++) {
                int pid = event.getPointerId(i);
                Stroke stroke = activePaths.get(pid);
                if (stroke != null) {
                    stroke.addPoint(event.getX(i) - offsetX, event.getY(i) - offsetY);
                }
            }
            invalidate();
            return true;
        }

        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_POINTER_UP) {
            int pid = event.getPointerId(idx);
            // Only the mapping is removed; the stroke stays in strokes and is drawn until the next
            // clear.
            activePaths.remove(pid);
            invalidate();
            return true;
        }

        if (action == MotionEvent.ACTION_CANCEL) {
            // Stops extending every stroke but keeps all of them drawn.
            activePaths.clear();
            invalidate();
            return true;
        }

        // Other actions only trigger a redraw; every branch returns true, so the event always
        // counts as consumed.
        invalidate();
        return true;
    }

    public void postTouch(MotionEvent event) {
        // The event object is read when the runnable runs, not at the moment it is posted.
        post(new Runnable() {
            @Override
            public void run() {
                dispatchTouch(TraceDrawView.this, event);
            }
        });
    }

    public static boolean dispatchTouch(TraceDrawView view, MotionEvent event) {
        return view.handleTouch(event);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (Stroke stroke : strokes) {
            stroke.draw(canvas, strokePaint, fillPaint, pointRadius);
        }
    }

    public void clear() {
        strokes.clear();
        activePaths.clear();
        invalidate();
    }

    /**
     * Returns unrounded pixels, e.g. 2dp at density 2.625 gives a 5.25 px stroke width.
     */
    public final float px(float v) {
        return v * getResources().getDisplayMetrics().density;
    }
}
