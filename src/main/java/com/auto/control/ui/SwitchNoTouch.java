/*
 * Switch whose onTouchEvent always returns false, so touches never toggle it and its state changes
 * only from code.
 */
package com.auto.control.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.Switch;

public class SwitchNoTouch extends Switch {

    public SwitchNoTouch(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        //忽略触摸，开关不能手动切换
        return false;
    }
}
