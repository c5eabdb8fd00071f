// Stand-in for the RWidgetHelper library's RConstraintLayout (not served here): a plain
// ConstraintLayout, without the library's shape attributes.
package com.ruffian.library.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

public class RConstraintLayout extends ConstraintLayout {
    public RConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
