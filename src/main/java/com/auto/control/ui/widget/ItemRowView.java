/*
 * Builds a vertical, clickable row of two text views, a 16sp title above a 13sp subtitle, filled
 * from the title and summary attributes given in layout XML. The single Helper of each row,
 * reached through getHelper, recolours those same two views.
 */
package com.auto.control.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

/** A clickable row with a title and a subtitle (android:title, android:summary); its helper colours them. */
public class ItemRowView extends LinearLayout {
    private static final int[] ATTRS = {android.R.attr.title, android.R.attr.summary};

    public final TextView titleView;
    public final TextView subtitleView;
    private final Helper helper = new Helper();

    public ItemRowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setClickable(true);
        // The values come back in ATTRS order, so getText(0) reads title and getText(1) reads
        // summary.
        TypedArray a = context.obtainStyledAttributes(attrs, ATTRS);
        titleView = new TextView(context);
        titleView.setTextSize(16);
        titleView.setText(a.getText(0));
        subtitleView = new TextView(context);
        subtitleView.setTextSize(13);
        subtitleView.setText(a.getText(1));
        // Recycled only after both reads, since the TypedArray must not be used afterwards.
        a.recycle();
        addView(titleView);
        addView(subtitleView);
    }

    public Helper getHelper() {
        return helper;
    }

    public final class Helper {
        public void setTitleColor(int color) {
            titleView.setTextColor(color);
        }

        public void setSubtitleColor(int color) {
            subtitleView.setTextColor(color);
        }
    }
}
