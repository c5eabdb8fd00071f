/*
 * Holds typed references to the views of the settings layout, rooted at a ScrollView: four labels,
 * six dividers, seven icons, eight rows, three switches and twenty-one value texts. inflate builds
 * the tree from LayoutIds.settings and hands it to bind. bind looks up each of the 49 child views
 * in a fixed order and throws on the first one missing. When bind returns, each field holds a
 * found view, and bind passes them to the constructor in its parameter order.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.LayoutIds;
import res.ViewIds;

/**
 * Its only state is the final view references, and it exposes the root through ViewBinding's
 * getRoot.
 */
public final class SettingsBinding implements ViewBinding {
    /**
     * Labels are declared in name order, while the constructor and bind take them as top, second,
     * third and fourth. Names, not positions, tie each field to its id.
     */
    public final android.widget.TextView labelFourth;
    public final android.widget.TextView labelSecond;
    public final android.widget.TextView labelThird;
    public final android.widget.TextView labelTop;
    /**
     * Dividers are typed as plain View, so bind casts nothing for them and accepts any view class
     * under these ids.
     */
    public final android.view.View divider1;
    public final android.view.View divider2;
    public final android.view.View divider3;
    public final android.view.View divider4;
    public final android.view.View divider5;
    public final android.view.View divider6;
    /**
     * bind casts each icon to ImageView. A view of another class under one of these ids throws
     * ClassCastException, not the missing-view NullPointerException.
     */
    public final android.widget.ImageView icon1;
    public final android.widget.ImageView icon2;
    public final android.widget.ImageView icon3;
    public final android.widget.ImageView icon4;
    public final android.widget.ImageView icon5;
    public final android.widget.ImageView icon6;
    public final android.widget.ImageView icon7;
    /**
     * bind casts each row to RConstraintLayout, so the layout must declare that class or a
     * subclass for every row id.
     */
    public final com.ruffian.library.widget.RConstraintLayout row1;
    public final com.ruffian.library.widget.RConstraintLayout row2;
    public final com.ruffian.library.widget.RConstraintLayout row3;
    public final com.ruffian.library.widget.RConstraintLayout row4;
    public final com.ruffian.library.widget.RConstraintLayout row5;
    public final com.ruffian.library.widget.RConstraintLayout row6;
    public final com.ruffian.library.widget.RConstraintLayout row7;
    public final com.ruffian.library.widget.RConstraintLayout row8;
    /**
     * The three switches use the app's SwitchNoTouch type and are cast the same way as the rows.
     */
    public final com.auto.control.ui.SwitchNoTouch switchFirst;
    public final com.auto.control.ui.SwitchNoTouch switchSecond;
    public final com.auto.control.ui.SwitchNoTouch switchThird;
    /**
     * Declared in string order, so valueText10 to valueText19 sit between valueText1 and
     * valueText2, while the constructor and bind use numeric order 1 to 21. When adding one, match
     * it to its parameter by name, not by its place in this list.
     */
    public final android.widget.TextView valueText1;
    public final android.widget.TextView valueText10;
    public final android.widget.TextView valueText11;
    public final android.widget.TextView valueText12;
    public final android.widget.TextView valueText13;
    public final android.widget.TextView valueText14;
    public final android.widget.TextView valueText15;
    public final android.widget.TextView valueText16;
    public final android.widget.TextView valueText17;
    public final android.widget.TextView valueText18;
    public final android.widget.TextView valueText19;
    public final android.widget.TextView valueText2;
    public final android.widget.TextView valueText20;
    public final android.widget.TextView valueText21;
    public final android.widget.TextView valueText3;
    public final android.widget.TextView valueText4;
    public final android.widget.TextView valueText5;
    public final android.widget.TextView valueText6;
    public final android.widget.TextView valueText7;
    public final android.widget.TextView valueText8;
    public final android.widget.TextView valueText9;
    /**
     * This is the view bind received, cast to ScrollView and returned by getRoot. All other fields
     * are views found below it.
     */
    public final android.widget.ScrollView rootScroll;

    /**
     * Stores its 50 arguments without checks, so a caller other than bind may leave fields null.
     * Twenty-five of the parameters are TextViews, and swapping two of them compiles silently and
     * ties a field to the wrong view. bind passes its views in exactly this order.
     */
    public SettingsBinding(
            android.widget.ScrollView rootScroll,
            android.widget.TextView labelTop,
            android.widget.TextView labelSecond,
            android.widget.TextView labelThird,
            android.widget.TextView labelFourth,
            android.view.View divider1,
            android.view.View divider2,
            android.view.View divider3,
            android.view.View divider4,
            android.view.View divider5,
            android.view.View divider6,
            android.widget.ImageView icon1,
            android.widget.ImageView icon2,
            android.widget.ImageView icon3,
            android.widget.ImageView icon4,
            android.widget.ImageView icon5,
            android.widget.ImageView icon6,
            android.widget.ImageView icon7,
            com.ruffian.library.widget.RConstraintLayout row1,
            com.ruffian.library.widget.RConstraintLayout row2,
            com.ruffian.library.widget.RConstraintLayout row3,
            com.ruffian.library.widget.RConstraintLayout row4,
            com.ruffian.library.widget.RConstraintLayout row5,
            com.ruffian.library.widget.RConstraintLayout row6,
            com.ruffian.library.widget.RConstraintLayout row7,
            com.ruffian.library.widget.RConstraintLayout row8,
            com.auto.control.ui.SwitchNoTouch switchFirst,
            com.auto.control.ui.SwitchNoTouch switchSecond,
            com.auto.control.ui.SwitchNoTouch switchThird,
            android.widget.TextView valueText1,
            android.widget.TextView valueText2,
            android.widget.TextView valueText3,
            android.widget.TextView valueText4,
            android.widget.TextView valueText5,
            android.widget.TextView valueText6,
            android.widget.TextView valueText7,
            android.widget.TextView valueText8,
            android.widget.TextView valueText9,
            android.widget.TextView valueText10,
            android.widget.TextView valueText11,
            android.widget.TextView valueText12,
            android.widget.TextView valueText13,
            android.widget.TextView valueText14,
            android.widget.TextView valueText15,
            android.widget.TextView valueText16,
            android.widget.TextView valueText17,
            android.widget.TextView valueText18,
            android.widget.TextView valueText19,
            android.widget.TextView valueText20,
            android.widget.TextView valueText21
    ) {
        this.rootScroll = rootScroll;
        this.labelTop = labelTop;
        this.labelSecond = labelSecond;
        this.labelThird = labelThird;
        this.labelFourth = labelFourth;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.divider3 = divider3;
        this.divider4 = divider4;
        this.divider5 = divider5;
        this.divider6 = divider6;
        this.icon1 = icon1;
        this.icon2 = icon2;
        this.icon3 = icon3;
        this.icon4 = icon4;
        this.icon5 = icon5;
        this.icon6 = icon6;
        this.icon7 = icon7;
        this.row1 = row1;
        this.row2 = row2;
        this.row3 = row3;
        this.row4 = row4;
        this.row5 = row5;
        this.row6 = row6;
        this.row7 = row7;
        this.row8 = row8;
        this.switchFirst = switchFirst;
        this.switchSecond = switchSecond;
        this.switchThird = switchThird;
        this.valueText1 = valueText1;
        this.valueText2 = valueText2;
        this.valueText3 = valueText3;
        this.valueText4 = valueText4;
        this.valueText5 = valueText5;
        this.valueText6 = valueText6;
        this.valueText7 = valueText7;
        this.valueText8 = valueText8;
        this.valueText9 = valueText9;
        this.valueText10 = valueText10;
        this.valueText11 = valueText11;
        this.valueText12 = valueText12;
        this.valueText13 = valueText13;
        this.valueText14 = valueText14;
        this.valueText15 = valueText15;
        this.valueText16 = valueText16;
        this.valueText17 = valueText17;
        this.valueText18 = valueText18;
        this.valueText19 = valueText19;
        this.valueText20 = valueText20;
        this.valueText21 = valueText21;
    }

    /**
     * Narrows the ViewBinding return type to ScrollView, so callers get the scroll container
     * without a cast, and it is the same instance on every call.
     */
    @Override
    public android.widget.ScrollView getRoot() {
        return rootScroll;
    }

    /**
     * Inflates with no parent, so no parent supplies layout params and nothing is attached. The
     * caller must add getRoot() to a hierarchy itself.
     */
    public static SettingsBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SettingsBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        // Passing false keeps LayoutInflater from attaching, but a non-null parent still supplies
        // layout params for the root. The result is the inflated root rather than parent, which is
        // the view bind expects.
        android.view.View root = inflater.inflate(LayoutIds.settings, parent, false);
        // parent must be non-null here. The one-argument overload never reaches this branch
        // because it passes false.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after attaching, so if a required view is missing, the inflated tree is
        // already in parent when the exception leaves this method.
        return bind(root);
    }

    /**
     * Each lookup uses ViewBindings.findChildViewById, which searches the subtrees of root's
     * children. Root's own id is never matched, and a root that is not a ViewGroup yields nothing.
     * Lookups follow the constructor's order and stop at the first missing id. For example, if
     * ViewIds.labelSecond is absent, labelTop is found and then a NullPointerException is thrown.
     * Its message is the prefix plus labelSecond's resource name in package:type/entry form.
     */
    public static SettingsBinding bind(android.view.View root) {
        // The one id variable is reassigned before each lookup, so each error message names the id
        // that was just searched.
        int id = ViewIds.labelTop;
        // The cast runs before the null check. A null result casts without error, but a found view
        // of the wrong class throws ClassCastException here.
        android.widget.TextView labelTop = (android.widget.TextView) ViewBindings.findChildViewById(root, id);
        if (labelTop == null) {
            // getResourceName, resolved through root's Resources, turns the numeric id into its
            // readable name for the message.
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        // If two descendants share an id, the view comes from the first child, in child order,
        // whose subtree holds it.
        id = ViewIds.labelSecond;
        android.widget.TextView labelSecond = (android.widget.TextView) ViewBindings.findChildViewById(root, id);
        if (labelSecond == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        id = ViewIds.labelThird;
        android.widget.TextView labelThird = (android.widget.TextView) ViewBindings.findChildViewById(root, id);
        if (labelThird == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        id = ViewIds.labelFourth;
        android.widget.TextView labelFourth = (android.widget.TextView) ViewBindings.findChildViewById(root, id);
        if (labelFourth == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        // The divider lookups need no cast because findChildViewById already returns View, the
        // type of those fields.
        id = ViewIds.divider1;
        android.view.View divider1 = ViewBindings.findChildViewById(root, id);
        if (divider1 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        id = ViewIds.divider2;
        android.view.View divider2 = ViewBindings.findChildViewById(root, id);
        if (divider2 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        id = ViewIds.divider3;
        android.view.View divider3 = ViewBindings.findChildViewById(root, id);
        if (divider3 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        id = ViewIds.divider4;
        android.view.View divider4 = ViewBindings.findChildViewById(root, id);
        if (divider4 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        id = ViewIds.divider5;
        android.view.View divider5 = ViewBindings.findChildViewById(root, id);
        if (divider5 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        id = ViewIds.divider6;
        android.view.View divider6 = ViewBindings.findChildViewById(root, id);
        if (divider6 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        // Icons are checked from 1 to 7, so a layout missing both icon2 and icon5 reports only
        // icon2.
        id = ViewIds.icon1;
        android.widget.ImageView icon1 = (android.widget.ImageView) ViewBindings.findChildViewById(root, id);
        if (icon1 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        id = ViewIds.icon2;
        android.widget.ImageView icon2 = (android.widget.ImageView) ViewBindings.findChildViewById(root, id);
        if (icon2 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        id = ViewIds.icon3;
        android.widget.ImageView icon3 = (android.widget.ImageView) ViewBindings.findChildViewById(root, id);
        if (icon3 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        id = ViewIds.icon4;
        android.widget.ImageView icon4 = (android.widget.ImageView) ViewBindings.findChildViewById(root, id);
        if (icon4 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        id = ViewIds.icon5;
        android.widget.ImageView icon5 = (android.widget.ImageView) ViewBindings.findChildViewById(root, id);
        if (icon5 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        id = ViewIds.icon6;
        android.widget.ImageView icon6 = (android.widget.ImageView) ViewBindings.findChildViewById(root, id);
        if (icon6 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        id = ViewIds.icon7;
        android.widget.ImageView icon7 = (android.widget.ImageView) ViewBindings.findChildViewById(root, id);
        if (icon7 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        // A missing row stops bind before any switch or value text is looked up.
        id = ViewIds.row1;
        com.ruffian.library.widget.RConstraintLayout row1 = (com.ruffian.library.widget.RConstraintLayout) ViewBindings.findChildViewById(root, id);
        if (row1 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        id = ViewIds.row2;
        com.ruffian.library.widget.RConstraintLayout row2 = (com.ruffian.library.widget.RConstraintLayout) ViewBindings.findChildViewById(root, id);
        if (row2 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        id = ViewIds.row3;
        com.ruffian.library.widget.RConstraintLayout row3 = (com.ruffian.library.widget.RConstraintLayout) ViewBindings.findChildViewById(root, id);
        if (row3 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        id = ViewIds.row4;
        com.ruffian.library.widget.RConstraintLayout row4 = (com.ruffian.library.widget.RConstraintLayout) ViewBindings.findChildViewById(root, id);
        if (row4 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        id = ViewIds.row5;
        com.ruffian.library.widget.RConstraintLayout row5 = (com.ruffian.library.widget.RConstraintLayout) ViewBindings.findChildViewById(root, id);
        if (row5 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        id = ViewIds.row6;
        com.ruffian.library.widget.RConstraintLayout row6 = (com.ruffian.library.widget.RConstraintLayout) ViewBindings.findChildViewById(root, id);
        if (row6 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        id = ViewIds.row7;
        com.ruffian.library.widget.RConstraintLayout row7 = (com.ruffian.library.widget.RConstraintLayout) ViewBindings.findChildViewById(root, id);
        if (row7 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        id = ViewIds.row8;
        com.ruffian.library.widget.RConstraintLayout row8 = (com.ruffian.library.widget.RConstraintLayout) ViewBindings.findChildViewById(root, id);
        if (row8 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        // The search walks whole subtrees, so a switch can sit inside a row or deeper and still be
        // found.
        id = ViewIds.switchFirst;
        com.auto.control.ui.SwitchNoTouch switchFirst = (com.auto.control.ui.SwitchNoTouch) ViewBindings.findChildViewById(root, id);
        if (switchFirst == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        id = ViewIds.switchSecond;
        com.auto.control.ui.SwitchNoTouch switchSecond = (com.auto.control.ui.SwitchNoTouch) ViewBindings.findChildViewById(root, id);
        if (switchSecond == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        id = ViewIds.switchThird;
        com.auto.control.ui.SwitchNoTouch switchThird = (com.auto.control.ui.SwitchNoTouch) ViewBindings.findChildViewById(root, id);
        if (switchThird == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        // The 21 value texts are the last group, so a missing one is reported only after the 28
        // earlier views were all found.
        id = ViewIds.valueText1;
        android.widget.TextView valueText1 = (android.widget.TextView) ViewBindings.findChildViewById(root, id);
        if (valueText1 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        id = ViewIds.valueText2;
        android.widget.TextView valueText2 = (android.widget.TextView) ViewBindings.findChildViewById(root, id);
        if (valueText2 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        id = ViewIds.valueText3;
        android.widget.TextView valueText3 = (android.widget.TextView) ViewBindings.findChildViewById(root, id);
        if (valueText3 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        id = ViewIds.valueText4;
        android.widget.TextView valueText4 = (android.widget.TextView) ViewBindings.findChildViewById(root, id);
        if (valueText4 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        id = ViewIds.valueText5;
        android.widget.TextView valueText5 = (android.widget.TextView) ViewBindings.findChildViewById(root, id);
        if (valueText5 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        id = ViewIds.valueText6;
        android.widget.TextView valueText6 = (android.widget.TextView) ViewBindings.findChildViewById(root, id);
        if (valueText6 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        id = ViewIds.valueText7;
        android.widget.TextView valueText7 = (android.widget.TextView) ViewBindings.findChildViewById(root, id);
        if (valueText7 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        id = ViewIds.valueText8;
        android.widget.TextView valueText8 = (android.widget.TextView) ViewBindings.findChildViewById(root, id);
        if (valueText8 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        id = ViewIds.valueText9;
        android.widget.TextView valueText9 = (android.widget.TextView) ViewBindings.findChildViewById(root, id);
        if (valueText9 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        // Here valueText10 follows valueText9, unlike the field declarations.
        id = ViewIds.valueText10;
        android.widget.TextView valueText10 = (android.widget.TextView) ViewBindings.findChildViewById(root, id);
        if (valueText10 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        id = ViewIds.valueText11;
        android.widget.TextView valueText11 = (android.widget.TextView) ViewBindings.findChildViewById(root, id);
        if (valueText11 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        id = ViewIds.valueText12;
        android.widget.TextView valueText12 = (android.widget.TextView) ViewBindings.findChildViewById(root, id);
        if (valueText12 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        id = ViewIds.valueText13;
        android.widget.TextView valueText13 = (android.widget.TextView) ViewBindings.findChildViewById(root, id);
        if (valueText13 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        id = ViewIds.valueText14;
        android.widget.TextView valueText14 = (android.widget.TextView) ViewBindings.findChildViewById(root, id);
        if (valueText14 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        id = ViewIds.valueText15;
        android.widget.TextView valueText15 = (android.widget.TextView) ViewBindings.findChildViewById(root, id);
        if (valueText15 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        id = ViewIds.valueText16;
        android.widget.TextView valueText16 = (android.widget.TextView) ViewBindings.findChildViewById(root, id);
        if (valueText16 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        id = ViewIds.valueText17;
        android.widget.TextView valueText17 = (android.widget.TextView) ViewBindings.findChildViewById(root, id);
        if (valueText17 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        id = ViewIds.valueText18;
        android.widget.TextView valueText18 = (android.widget.TextView) ViewBindings.findChildViewById(root, id);
        if (valueText18 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        id = ViewIds.valueText19;
        android.widget.TextView valueText19 = (android.widget.TextView) ViewBindings.findChildViewById(root, id);
        if (valueText19 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        id = ViewIds.valueText20;
        android.widget.TextView valueText20 = (android.widget.TextView) ViewBindings.findChildViewById(root, id);
        if (valueText20 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        // This is the last lookup. Getting past it means all 49 views exist and have the expected
        // classes.
        id = ViewIds.valueText21;
        android.widget.TextView valueText21 = (android.widget.TextView) ViewBindings.findChildViewById(root, id);
        if (valueText21 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        // root is cast only now, so a root that is not a ScrollView throws ClassCastException even
        // when all children are present. The argument order matches the constructor exactly.
        return new SettingsBinding(
                (android.widget.ScrollView) root,
                labelTop,
                labelSecond,
                labelThird,
                labelFourth,
                divider1,
                divider2,
                divider3,
                divider4,
                divider5,
                divider6,
                icon1,
                icon2,
                icon3,
                icon4,
                icon5,
                icon6,
                icon7,
                row1,
                row2,
                row3,
                row4,
                row5,
                row6,
                row7,
                row8,
                switchFirst,
                switchSecond,
                switchThird,
                valueText1,
                valueText2,
                valueText3,
                valueText4,
                valueText5,
                valueText6,
                valueText7,
                valueText8,
                valueText9,
                valueText10,
                valueText11,
                valueText12,
                valueText13,
                valueText14,
                valueText15,
                valueText16,
                valueText17,
                valueText18,
                valueText19,
                valueText20,
                valueText21
        );
    }
}
