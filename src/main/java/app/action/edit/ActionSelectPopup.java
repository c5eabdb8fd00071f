/*
 * Shows one toggle per record: a plain vertical list of check boxes for multiple choice, or a
 * RadioGroup for a single choice. The toggles sit in choices at the same indexes as the popup's
 * own copy of records. Confirm collects the checked toggles by index into a new list, dismisses,
 * and passes the list on. Cancel dismisses and reports onCancel.
 */
package app.action.edit;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.auto.control.action.ActionRecord;

import java.util.ArrayList;
import java.util.List;

import popup.BasePopupView;

/**
 * Lets the user pick records: several at once (check boxes) when multiSelect is set, else one.
 */
public final class ActionSelectPopup extends BasePopupView {

    public interface Callback {
        void onCancel();

        void onConfirm(List<ActionRecord> selectedList);
    }

    public final List<ActionRecord> records;
    public final boolean multiSelect;
    public final Callback callback;
    public final List<CompoundButton> choices = new ArrayList<>();

    public ActionSelectPopup(Context context, List<ActionRecord> records, boolean multiSelect, Callback callback) {
        super(context);
        // Copying the list keeps its indexes matched to the toggles even if the caller's list is
        // reordered or changed while the popup is open.
        this.records = new ArrayList<>(records);
        this.multiSelect = multiSelect;
        this.callback = callback;
    }

    @Override
    protected View onCreateContent() {
        Context context = getContext();
        // Converts 16 dp to pixels using the screen density, so a density of 2.0 gives 32 px.
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(padding, padding, padding, padding);
        TextView title = new TextView(context);
        title.setText(multiSelect ? "选择方案（可多选）" : "选择方案");
        title.setTextSize(18);
        layout.addView(title);

        // RadioGroup is a vertical LinearLayout subclass that allows only one checked RadioButton
        // child, which gives single selection. A plain LinearLayout puts no limit on how many
        // check boxes are ticked.
        LinearLayout list = multiSelect ? new LinearLayout(context) : new RadioGroup(context);
        list.setOrientation(LinearLayout.VERTICAL);
        for (ActionRecord record : records) {
            CompoundButton choice = multiSelect ? new android.widget.CheckBox(context) : new RadioButton(context);
            choice.setText(record.getName());
            choices.add(choice);
            list.addView(choice);
        }
        ScrollView scroll = new ScrollView(context);
        scroll.addView(list);
        layout.addView(scroll);

        LinearLayout buttons = new LinearLayout(context);
        Button cancel = new Button(context);
        cancel.setText("取消");
        cancel.setOnClickListener(v -> {
            dismiss();
            callback.onCancel();
        });
        Button confirm = new Button(context);
        confirm.setText("确定");
        confirm.setOnClickListener(v -> {
            // If nothing is checked, onConfirm still runs with an empty list rather than onCancel.
            // In single mode the list holds at most one record.
            List<ActionRecord> selected = new ArrayList<>();
            for (int i = 0; i < choices.size(); i++) {
                if (choices.get(i).isChecked()) {
                    selected.add(records.get(i));
                }
            }
            dismiss();
            callback.onConfirm(selected);
        });
        buttons.addView(cancel);
        buttons.addView(confirm);
        layout.addView(buttons);
        return layout;
    }
}
