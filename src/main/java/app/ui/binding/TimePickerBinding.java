/*
 * Wraps a FrameLayout subtree holding start, end and limit time pickers, three check boxes, three
 * text inputs, a radio group with three buttons, a spinner and text views. It has no inflate, so
 * bind is the only way in. ContainerBinding.bind calls it with the child it found under
 * ViewIds.timerPage, which keeps every lookup here inside that child. bind checks 17 ids in a
 * fixed order, throws on the first missing one, and passes the views to the constructor in that
 * same order.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.ViewIds;

/**
 * Each field is final and set once by the constructor. The fields are declared in name order,
 * which differs from the constructor's order.
 */
public final class TimePickerBinding implements ViewBinding {
    public final android.widget.CheckBox checkFirst;
    public final android.widget.CheckBox checkSecond;
    public final android.widget.CheckBox checkThird;
    public final android.widget.EditText inputFirst;
    public final android.widget.EditText inputSecond;
    public final android.widget.EditText inputThird;
    public final android.widget.TextView labelEnd;
    public final android.widget.TextView labelStart;
    /**
     * radioGroup sits between the buttons only because of name order. bind looks it up after all
     * three buttons.
     */
    public final android.widget.RadioButton radioFirst;
    public final android.widget.RadioGroup radioGroup;
    public final android.widget.RadioButton radioSecond;
    public final android.widget.RadioButton radioThird;
    public final android.widget.Spinner spinner;
    /**
     * timeStart, timeEnd and timeLimit share the TimePickerLayout type, so only their names keep
     * them apart.
     */
    public final com.auto.control.ui.widget.TimePickerLayout timeEnd;
    public final com.auto.control.ui.widget.TimePickerLayout timeLimit;
    public final com.auto.control.ui.widget.TimePickerLayout timeStart;
    public final android.widget.TextView hintText;
    /**
     * The root handed to bind, cast to FrameLayout. When bound through ContainerBinding it is the
     * timer page child, not the container's root.
     */
    public final android.widget.FrameLayout frame;

    /**
     * Stores its 18 arguments without checks. Parameters of one type, such as the three CheckBoxes
     * or the three TimePickerLayouts, can be swapped without a compile error, so bind must pass
     * them in this order.
     */
    public TimePickerBinding(
            android.widget.FrameLayout frame,
            android.widget.TextView labelStart,
            android.widget.TextView labelEnd,
            android.widget.CheckBox checkFirst,
            android.widget.CheckBox checkSecond,
            android.widget.CheckBox checkThird,
            android.widget.EditText inputFirst,
            android.widget.EditText inputSecond,
            android.widget.EditText inputThird,
            android.widget.RadioButton radioFirst,
            android.widget.RadioButton radioSecond,
            android.widget.RadioButton radioThird,
            android.widget.RadioGroup radioGroup,
            android.widget.Spinner spinner,
            com.auto.control.ui.widget.TimePickerLayout timeStart,
            com.auto.control.ui.widget.TimePickerLayout timeEnd,
            com.auto.control.ui.widget.TimePickerLayout timeLimit,
            android.widget.TextView hintText
    ) {
        this.frame = frame;
        this.labelStart = labelStart;
        this.labelEnd = labelEnd;
        this.checkFirst = checkFirst;
        this.checkSecond = checkSecond;
        this.checkThird = checkThird;
        this.inputFirst = inputFirst;
        this.inputSecond = inputSecond;
        this.inputThird = inputThird;
        this.radioFirst = radioFirst;
        this.radioSecond = radioSecond;
        this.radioThird = radioThird;
        this.radioGroup = radioGroup;
        this.spinner = spinner;
        this.timeStart = timeStart;
        this.timeEnd = timeEnd;
        this.timeLimit = timeLimit;
        this.hintText = hintText;
    }

    @Override
    public android.widget.FrameLayout getRoot() {
        return frame;
    }

    /**
     * Each lookup searches the subtrees of root's children, never root itself. Root must be a
     * ViewGroup for anything to be found and a FrameLayout for the final cast. A missing id throws
     * NullPointerException with the id's package:type/entry name at the end of the message. A
     * missing hintText, for example, is reported only after the other 16 views were found.
     */
    public static TimePickerBinding bind(android.view.View root) {
        int id = ViewIds.labelStart;
        android.widget.TextView labelStart = (android.widget.TextView) ViewBindings.findChildViewById(root, id);
        if (labelStart == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        id = ViewIds.labelEnd;
        android.widget.TextView labelEnd = (android.widget.TextView) ViewBindings.findChildViewById(root, id);
        if (labelEnd == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        id = ViewIds.checkFirst;
        android.widget.CheckBox checkFirst = (android.widget.CheckBox) ViewBindings.findChildViewById(root, id);
        if (checkFirst == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        id = ViewIds.checkSecond;
        android.widget.CheckBox checkSecond = (android.widget.CheckBox) ViewBindings.findChildViewById(root, id);
        if (checkSecond == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        id = ViewIds.checkThird;
        android.widget.CheckBox checkThird = (android.widget.CheckBox) ViewBindings.findChildViewById(root, id);
        if (checkThird == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        id = ViewIds.inputFirst;
        android.widget.EditText inputFirst = (android.widget.EditText) ViewBindings.findChildViewById(root, id);
        if (inputFirst == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        id = ViewIds.inputSecond;
        android.widget.EditText inputSecond = (android.widget.EditText) ViewBindings.findChildViewById(root, id);
        if (inputSecond == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        id = ViewIds.inputThird;
        android.widget.EditText inputThird = (android.widget.EditText) ViewBindings.findChildViewById(root, id);
        if (inputThird == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        // The buttons are found from root, not through radioGroup, so bind succeeds wherever they
        // sit below root.
        id = ViewIds.radioFirst;
        android.widget.RadioButton radioFirst = (android.widget.RadioButton) ViewBindings.findChildViewById(root, id);
        if (radioFirst == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        id = ViewIds.radioSecond;
        android.widget.RadioButton radioSecond = (android.widget.RadioButton) ViewBindings.findChildViewById(root, id);
        if (radioSecond == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        id = ViewIds.radioThird;
        android.widget.RadioButton radioThird = (android.widget.RadioButton) ViewBindings.findChildViewById(root, id);
        if (radioThird == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        // The group is looked up after its buttons, so a missing group is reported only when all
        // three buttons exist.
        id = ViewIds.radioGroup;
        android.widget.RadioGroup radioGroup = (android.widget.RadioGroup) ViewBindings.findChildViewById(root, id);
        if (radioGroup == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        id = ViewIds.spinner;
        android.widget.Spinner spinner = (android.widget.Spinner) ViewBindings.findChildViewById(root, id);
        if (spinner == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        // A view of another class under the three time picker ids throws ClassCastException
        // instead of the missing-view error.
        id = ViewIds.timeStart;
        com.auto.control.ui.widget.TimePickerLayout timeStart = (com.auto.control.ui.widget.TimePickerLayout) ViewBindings.findChildViewById(root, id);
        if (timeStart == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        id = ViewIds.timeEnd;
        com.auto.control.ui.widget.TimePickerLayout timeEnd = (com.auto.control.ui.widget.TimePickerLayout) ViewBindings.findChildViewById(root, id);
        if (timeEnd == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        id = ViewIds.timeLimit;
        com.auto.control.ui.widget.TimePickerLayout timeLimit = (com.auto.control.ui.widget.TimePickerLayout) ViewBindings.findChildViewById(root, id);
        if (timeLimit == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        id = ViewIds.hintText;
        android.widget.TextView hintText = (android.widget.TextView) ViewBindings.findChildViewById(root, id);
        if (hintText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        // root is cast to FrameLayout only after all 17 lookups succeed.
        return new TimePickerBinding(
                (android.widget.FrameLayout) root,
                labelStart,
                labelEnd,
                checkFirst,
                checkSecond,
                checkThird,
                inputFirst,
                inputSecond,
                inputThird,
                radioFirst,
                radioSecond,
                radioThird,
                radioGroup,
                spinner,
                timeStart,
                timeEnd,
                timeLimit,
                hintText
        );
    }
}
