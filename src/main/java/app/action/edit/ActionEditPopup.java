/*
 * Fills a settings form from the record's current values and keeps the end-time picker and the
 * mode hint in step while the user edits. On OK, the fields are parsed back into the same record
 * instance, then the popup is dismissed and the listener is told. Cancel dismisses without
 * touching the record. The views binding is set in onCreateContent, and updateEnd, updateHint and
 * onOk all use it without a null check.
 */
package app.action.edit;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import app.ui.binding.ContainerBinding;
import app.ui.binding.TimePickerBinding;

import com.auto.control.action.ActionRecord;

import popup.BasePopupView;

/**
 * Edits a record's playback settings: name, loop count, interval, run mode, duration, scheduled
 * start (the end shows start plus duration), random coordinates, trace and speed. OK writes them
 * into the record and hands it to the ResultListener.
 */
public final class ActionEditPopup extends BasePopupView {

    public interface ResultListener {
        void onResult(ActionRecord updatedAction);
    }

    public final ActionRecord record;
    public ResultListener listener;
    public TimePickerBinding views;

    public ActionEditPopup(Context context, ActionRecord record) {
        super(context);
        this.record = record;
    }

    public void setOnSettingsResultListener(ResultListener listener) {
        this.listener = listener;
    }

    @Override
    protected View onCreateContent() {
        Context context = getContext();
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(context);
        title.setText("方案设置");
        title.setTextSize(18);
        title.setPadding(32, 24, 32, 0);
        layout.addView(title);
        // views stays null until this assignment, which is why dispatchTouchEvent checks it before
        // calling updateEnd.
        views = ContainerBinding.inflate(LayoutInflater.from(context), layout, true).timerPage;

        views.inputFirst.setText(record.getName());
        views.inputSecond.setText(String.valueOf(record.getLoopCount()));
        views.inputThird.setText(String.valueOf(record.getIntervalMs()));
        String mode = record.getRunMode();
        // Any run mode other than duration or manual, an unknown one included, checks the first
        // button, and onOk maps that button back to the times mode.
        views.radioGroup.check(ActionRecord.RUN_MODE_DURATION.equals(mode) ? views.radioSecond.getId()
                : ActionRecord.RUN_MODE_MANUAL.equals(mode) ? views.radioThird.getId() : views.radioFirst.getId());
        views.timeLimit.setTotalMillis(record.getLoopDurationMs());
        views.timeStart.setShowMilliseconds(true);
        views.timeStart.setTotalMillis(record.getScheduledStartMs());
        views.timeEnd.setShowMilliseconds(true);
        // The end picker cannot be edited; only updateEnd sets its value.
        views.timeEnd.setEditable(false);
        views.checkFirst.setChecked(record.isRandomCoord());
        views.checkSecond.setChecked(record.isShowTraceView());
        views.checkThird.setChecked(record.isEnableScheduledStart());
        // Each entry is parsed by speedOf and compared exactly, as a float, with the record's
        // speed. Every match calls setSelection, so the last match wins, and a speed not in the
        // list leaves the spinner's selection as it was.
        CharSequence[] speeds = getResources().getStringArray(com.auto.control.R.array.speed_entries);
        for (int i = 0; i < speeds.length; i++) {
            if (speedOf(speeds[i]) == record.getSpeed()) {
                views.spinner.setSelection(i);
            }
        }
        updateEnd();
        views.radioGroup.setOnCheckedChangeListener((group, id) -> updateHint());
        updateHint();

        LinearLayout buttons = new LinearLayout(context);
        Button cancel = new Button(context);
        cancel.setText("取消");
        cancel.setOnClickListener(v -> dismiss());
        Button ok = new Button(context);
        ok.setText("确定");
        ok.setOnClickListener(v -> onOk());
        buttons.addView(cancel);
        buttons.addView(ok);
        layout.addView(buttons);
        ScrollView scroll = new ScrollView(context);
        scroll.addView(layout);
        return scroll;
    }

    /**
     * Removes every "x" and parses the rest as a float, so "1.5x" gives 1.5. An entry with any
     * other non-numeric text throws NumberFormatException.
     */
    private static float speedOf(CharSequence entry) {
        return Float.parseFloat(entry.toString().replace("x", ""));
    }

    /** Keeps the end time at start plus duration after each drag of a picker. */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // The pickers handle the touch first, so updateEnd reads their new values once the finger
        // lifts.
        boolean handled = super.dispatchTouchEvent(event);
        if (views != null && event.getActionMasked() == MotionEvent.ACTION_UP) {
            updateEnd();
        }
        return handled;
    }

    private void updateEnd() {
        // Wraps past midnight: a start of 23:00 plus a 2-hour duration gives 25:00, which the
        // modulo of one day's milliseconds turns into 01:00.
        long end = views.timeStart.getTotalMillis() + views.timeLimit.getTotalMillis();
        views.timeEnd.setTotalMillis(end % (24L * 3600L * 1000L));
    }

    private void updateHint() {
        int id = views.radioGroup.getCheckedRadioButtonId();
        views.hintText.setText(id == views.radioSecond.getId() ? "按运行时长循环，到时停止"
                : id == views.radioThird.getId() ? "一直循环，直到手动停止" : "按循环次数运行");
    }

    private void onOk() {
        String name = views.inputFirst.getText().toString().trim();
        // A blank name keeps the record's old name.
        if (!name.isEmpty()) {
            record.setName(name);
        }
        try {
            // An unparsable count keeps the old value, and a count below 1, such as 0 or -3, is
            // raised to 1.
            record.setLoopCount(Math.max(1, Integer.parseInt(views.inputSecond.getText().toString().trim())));
        } catch (NumberFormatException ignored) {
        }
        try {
            // An unparsable interval keeps the old value; no lower bound is applied here.
            record.setIntervalMs(Long.parseLong(views.inputThird.getText().toString().trim()));
        } catch (NumberFormatException ignored) {
        }
        int id = views.radioGroup.getCheckedRadioButtonId();
        record.setRunMode(id == views.radioSecond.getId() ? ActionRecord.RUN_MODE_DURATION
                : id == views.radioThird.getId() ? ActionRecord.RUN_MODE_MANUAL : ActionRecord.RUN_MODE_TIMES);
        // Duration, scheduled start and the check boxes are stored whatever run mode is chosen, so
        // switching modes later finds them again.
        record.setLoopDurationMs(views.timeLimit.getTotalMillis());
        record.setScheduledStartMs(views.timeStart.getTotalMillis());
        record.setEnableScheduledStart(views.checkThird.isChecked());
        record.setRandomCoord(views.checkFirst.isChecked());
        record.setShowTraceView(views.checkSecond.isChecked());
        // The selected spinner item is parsed the same way as when the form was filled.
        record.setSpeed(speedOf((CharSequence) views.spinner.getSelectedItem()));
        // The record is changed in place before the listener runs; saving it is left to the
        // listener.
        dismiss();
        if (listener != null) {
            listener.onResult(record);
        }
    }
}
