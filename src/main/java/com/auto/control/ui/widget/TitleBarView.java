/*
 * Inflates the title bar layout straight into this frame with attach set to true, so the bound
 * views become its children; getBackButton and setTitle then reach them through the kept binding.
 */
package com.auto.control.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import app.ui.binding.TitleBarBinding;

/** The screens' title bar: inflates title_bar through TitleBarBinding into itself. */
public class TitleBarView extends FrameLayout {
    public final TitleBarBinding binding;

    public TitleBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = TitleBarBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public ImageButton getBackButton() {
        return binding.backButton;
    }

    public void setTitle(CharSequence title) {
        binding.titleText.setText(title);
    }
}
