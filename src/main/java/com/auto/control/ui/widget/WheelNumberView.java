/*
 * Shows an integer as text and changes it through vertical drags: pulling up raises it and pulling
 * down lowers it by step for every sensitivity pixels, measured from where the touch began.
 * setValue is the single path for all changes, whether from touches or from callers. It either
 * clamps to [minValue, maxValue] or wraps around when cyclic, refreshes the text through the
 * optional formatter, and notifies the listener only when the value actually changes. When not
 * editable, touches are not consumed and the view is drawn faded and grey.
 */
package com.auto.control.ui.widget;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 滚轮数字选择器 - 可拖拽调节数字值
 * 按住向上拖动数字增大，向下拖动数字减小。
 */
public class WheelNumberView extends AppCompatTextView implements View.OnTouchListener {

    /**
     * 值变化回调
     */
    public interface OnValueChangeListener {
        void onValueChanged(WheelNumberView view, int value);
    }

    /**
     * 自定义格式化回调，用于将数值转换为显示文本
     */
    public interface ValueFormatter {
        String format(int value);
    }

    public int value = 0;
    public int minValue = 0;
    public int maxValue = 100;
    public int step = 1;
    public int sensitivity = 8; // 每 8px 触发一步变化

    public boolean dragging = false;
    public float touchStartY;
    /**
     * Value at touch-down; moves are applied relative to it, so rounding errors never build up
     * across move events.
     */
    public int startValue;

    public OnValueChangeListener valueListener;
    public ValueFormatter formatter;
    public boolean editable = true;
    public boolean cyclic = false;

    public WheelNumberView(Context context) {
        super(context);
        init();
    }

    private void init() {
        setOnTouchListener(this);
        updateText();
        updateAppearance();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning false leaves the event unconsumed, so other handlers can receive it.
        if (!editable) return false;

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchStartY = event.getY();
                startValue = value;
                dragging = true;
                if (getParent() != null) {
                    // Stops a scrolling parent from taking over the vertical drag; control is
                    // handed back on up or cancel.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;

            case MotionEvent.ACTION_MOVE:
                if (!dragging) return true;
                // Positive when the finger has moved up, because screen Y grows downward.
                float dy = touchStartY - event.getY();
                // With sensitivity 6, 20 px up gives round(3.33) = 3 steps and 9 px down gives
                // round(-1.5) = -1 step.
                int steps = Math.round(dy / sensitivity);
                if (steps != 0) {
                    setValue(startValue + steps * step);
                }
                return true;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                return true;
        }
        return false;
    }

    /**
     * 设置当前值，自动限制在 [minValue, maxValue] 范围内
     */
    public void setValue(int v) {
        int clamped;
        if (cyclic) {
            int range = maxValue - minValue + 1;
            if (range > 0) {
                // The double modulo keeps the result non-negative, because Java's % keeps the
                // dividend's sign: for 0..23, -1 gives (-1 % 24 + 24) % 24 = 23, and 25 gives 1.
                int wrapped = ((v - minValue) % range + range) % range;
                clamped = minValue + wrapped;
            } else {
                clamped = minValue;
            }
        } else {
            clamped = Math.max(minValue, Math.min(maxValue, v));
        }
        // When the result is unchanged, the text refresh and the callback are both skipped.
        if (clamped != value) {
            value = clamped;
            updateText();
            if (valueListener != null) {
                valueListener.onValueChanged(this, value);
            }
        }
    }

    public int getValue() {
        return value;
    }

    public final void updateText() {
        if (formatter != null) {
            setText(formatter.format(value));
        } else {
            setText(String.valueOf(value));
        }
    }

    public final void updateAppearance() {
        if (editable) {
            setAlpha(1.0f);
            setTextColor(0xFF000000);
        } else {
            setAlpha(0.5f);
            setTextColor(0xFF888888);
        }
        invalidate();
    }

    public void setFormatter(ValueFormatter formatter) {
        this.formatter = formatter;
        updateText();
    }

    public void setRange(int min, int max) {
        if (min > max) return;
        this.minValue = min;
        this.maxValue = max;
        // Re-applies the current value so it moves into the new bounds, firing the listener if
        // that changes it; an inverted range is ignored.
        setValue(value);
    }

    public void setStep(int step) {
        // A step of zero or less is ignored and the previous step is kept.
        if (step > 0) {
            this.step = step;
        }
    }

    public void setSensitivity(int sensitivity) {
        this.sensitivity = sensitivity;
    }

    public void setOnValueChangeListener(OnValueChangeListener listener) {
        this.valueListener = listener;
    }

    /**
     * 设置是否可编辑，false 时变为灰色不可拖动
     */
    public void setEditable(boolean editable) {
        if (this.editable == editable) return;
        this.editable = editable;
        updateAppearance();
        // Ends any drag in progress so later move events are not applied.
        if (!editable) dragging = false;
    }

    /**
     * 设置是否循环模式
     */
    public void setCyclic(boolean cyclic) {
        // Takes effect on the next setValue call; the current value is not re-wrapped.
        this.cyclic = cyclic;
    }
}
