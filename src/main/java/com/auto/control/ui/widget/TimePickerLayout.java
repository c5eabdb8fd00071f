/*
 * Builds a horizontal row of four WheelNumberView wheels for hours, minutes, seconds and
 * milliseconds, each followed by a text label, and converts between their values and totals in
 * seconds or milliseconds. initViews runs from the constructor, so the picker fields are set
 * before any other method can be called. Every wheel is cyclic, so values written through setTime
 * wrap around their range instead of being clamped. The millisecond wheel and its label start
 * hidden, and while hidden getMillis reports 0, which also drops milliseconds from getTotalMillis.
 */
package com.auto.control.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 时间选择器组合控件
 * <p>
 * 由滚轮组成的 [时][分][秒][毫秒] 选择器。
 * 支持设置范围、显示/隐藏毫秒。
 */
public class TimePickerLayout extends LinearLayout {

    public WheelNumberView hourPicker;
    public WheelNumberView minutePicker;
    public WheelNumberView secondPicker;
    public WheelNumberView millisPicker;

    public TextView millisLabel;

    /**
     * Gates getMillis: when false, the millisecond wheel keeps its value but it is read as 0.
     */
    public boolean showMilliseconds = false;

    /**
     * 时间变化回调
     */
    public interface TimeChangeListener {
    }

    public TimePickerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public static String formatValue(String format, int value) {
        return String.format(format, Integer.valueOf(value));
    }

    public final int dp(int dp) {
        float density = getContext().getResources().getDisplayMetrics().density;
        // The cast truncates, e.g. 2dp at density 2.625 is 5.25 and becomes 5 px.
        return (int) (dp * density);
    }

    /**
     * 初始化子视图
     */
    public final void initViews(Context context) {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);

        // 时
        hourPicker = createPicker(0, 23, "%02d");
        // 分
        minutePicker = createPicker(0, 59, "%02d");
        // 秒
        secondPicker = createPicker(0, 59, "%02d");
        // 毫秒
        millisPicker = createPicker(0, 999, "%03d");
        // Hidden to match showMilliseconds starting as false; setShowMilliseconds toggles this
        // wheel and millisLabel together.
        millisPicker.setVisibility(GONE);

        // 添加到布局
        addView(hourPicker);
        addView(createLabel("时"));
        addView(minutePicker);
        addView(createLabel("分"));
        addView(secondPicker);
        addView(createLabel("秒"));
        // Kept in a field, unlike the other labels, because setShowMilliseconds must toggle its
        // visibility.
        millisLabel = createLabel("毫秒");
        millisLabel.setVisibility(GONE);
        addView(millisPicker);
        addView(millisLabel);

        // 注册数值变化监听
        WheelNumberView.OnValueChangeListener vl = (view, v) -> onPickerChanged(view, v);
        // One shared listener sends every wheel's change, including changes made by setTime, to
        // onPickerChanged along with the source wheel.
        hourPicker.setOnValueChangeListener(vl);
        minutePicker.setOnValueChangeListener(vl);
        secondPicker.setOnValueChangeListener(vl);
        millisPicker.setOnValueChangeListener(vl);
    }

    /**
     * 创建数字选择器
     */
    public final WheelNumberView createPicker(int min, int max, String format) {
        WheelNumberView picker = new WheelNumberView(getContext());
        picker.setRange(min, max);
        picker.setStep(1);
        // One step per 6 px of vertical drag, e.g. 20 px up rounds 3.33 to 3 steps.
        picker.setSensitivity(6);
        // The lambda captures this wheel's format, so 7 shows as "07" on the hour wheel and "007"
        // on the millisecond wheel.
        picker.setFormatter((v) -> formatValue(format, v));

        // 设置样式
        picker.setGravity(Gravity.CENTER);
        picker.setPadding(dp(8), dp(4), dp(8), dp(4));
        // 宽度按格式决定
        int widthDp = 40; // 每个选择器固定宽度
        // Only the millisecond format "%03d" contains "03d", so only that wheel gets the wider
        // 52dp for its third digit.
        if (format.contains("03d")) {
            widthDp = 52; // 毫秒选择器更宽
        }
        LayoutParams params = new LayoutParams(dp(widthDp), LayoutParams.WRAP_CONTENT);
        picker.setLayoutParams(params);

        // 简单的背景
        picker.setBackgroundResource(android.R.drawable.editbox_background);

        // 设置循环模式
        picker.setCyclic(true);

        return picker;
    }

    /**
     * 创建标签
     */
    public final TextView createLabel(String text) {
        TextView label = new TextView(getContext());
        label.setText(text);
        label.setTextSize(12);
        label.setGravity(Gravity.CENTER);
        label.setPadding(dp(2), 0, dp(2), 0);
        return label;
    }

    /**
     * 选择器数值变化时回调
     */
    public final void onPickerChanged(WheelNumberView picker, int value) {
        // 当前为空实现
    }

    /**
     * 设置时间值
     *
     * @param hour   时（默认0-23）
     * @param minute 分（默认0-59）
     * @param second 秒（默认0-59）
     * @param millis 毫秒（默认0-999）
     */
    public void setTime(int hour, int minute, int second, int millis) {
        // Each value goes through WheelNumberView.setValue, which wraps out-of-range input in
        // cyclic mode (hour 25 becomes 1) and fires the listener only for wheels whose value
        // actually changes.
        hourPicker.setValue(hour);
        minutePicker.setValue(minute);
        secondPicker.setValue(second);
        millisPicker.setValue(millis);
    }

    /**
     * 设置小时选择器的范围
     *
     * @param min 最小小时
     * @param max 最大小时
     */
    public void setRange(int min, int max) {
        if (hourPicker != null) {
            // Only the hour wheel is affected; the wheel ignores min greater than max and
            // otherwise moves its current value into the new range.
            hourPicker.setRange(min, max);
        }
    }

    /**
     * 设置是否显示毫秒选择器
     */
    public void setShowMilliseconds(boolean show) {
        if (showMilliseconds == show) return;
        showMilliseconds = show;
        int vis = show ? VISIBLE : GONE;
        millisLabel.setVisibility(vis);
        millisPicker.setVisibility(vis);
    }

    /**
     * 获取总毫秒数
     */
    public long getTotalMillis() {
        // The long multipliers keep the sum in long arithmetic, e.g. 1 h 2 min 3 s 4 ms gives
        // 3600000 + 120000 + 3000 + 4 = 3723004.
        return getHour() * 3600000L + getMinute() * 60000L + getSecond() * 1000L + getMillis();
    }

    /**
     * 从总毫秒数设置时间
     *
     * @param totalMillis 总毫秒数
     */
    public void setTotalMillis(long totalMillis) {
        if (totalMillis < 0) totalMillis = 0;
        // This is the inverse of getTotalMillis: 3723004 gives h = 1, m = 123004 / 60000 = 2, s =
        // 3004 / 1000 = 3, ms = 4. Hours of 24 or more then wrap on the cyclic hour wheel.
        int h = (int) (totalMillis / 3600000L);
        int m = (int) ((totalMillis % 3600000L) / 60000L);
        int s = (int) ((totalMillis % 60000L) / 1000L);
        int ms = (int) (totalMillis % 1000L);
        setTime(h, m, s, ms);
    }

    /**
     * 获取总秒数
     */
    public int getTotalSeconds() {
        return getHour() * 3600 + getMinute() * 60 + getSecond();
    }

    /**
     * 从总秒数设置时间
     *
     * @param totalSeconds 总秒数
     */
    public void setTotalSeconds(int totalSeconds) {
        // 3723 splits into h = 1, m = 123 / 60 = 2, s = 3, and the millisecond wheel is reset to
        // 0.
        int h = totalSeconds / 3600;
        int m = (totalSeconds % 3600) / 60;
        int s = totalSeconds % 60;
        setTime(h, m, s, 0);
    }

    /**
     * 获取当前小时
     */
    public int getHour() {
        return hourPicker.getValue();
    }

    /**
     * 获取当前分钟
     */
    public int getMinute() {
        return minutePicker.getValue();
    }

    /**
     * 获取当前秒
     */
    public int getSecond() {
        return secondPicker.getValue();
    }

    /**
     * 获取当前毫秒
     */
    public int getMillis() {
        // Returns 0 while the millisecond wheel is hidden, even if the wheel holds another value.
        return showMilliseconds ? millisPicker.getValue() : 0;
    }

    /**
     * 设置时间变化监听（当前为空实现）
     */
    public void setTimeChangeListener(TimeChangeListener listener) {
    }

    /**
     * 设置是否可编辑
     */
    public void setEditable(boolean editable) {
        hourPicker.setEditable(editable);
        minutePicker.setEditable(editable);
        secondPicker.setEditable(editable);
        millisPicker.setEditable(editable);
    }
}
