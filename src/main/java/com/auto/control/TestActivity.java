/*
 * Shows a full-screen drawing test: a TraceDrawView fills the space above a button that clears it.
 * Each touch on the view is copied, shifted by the view's offsetX and offsetY, and handed to
 * handleTouch, whose result becomes the touch result.
 */
package com.auto.control;

import android.app.Activity;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.auto.control.ui.widget.TraceDrawView;

public class TestActivity extends Activity {

    public TraceDrawView traceView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        traceView = new TraceDrawView(this);
        // These params are replaced by the weighted ones passed to addView below.
        LinearLayout.LayoutParams lp =
                new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.MATCH_PARENT
                );
        traceView.setLayoutParams(lp);
        // TraceDrawView takes away the status bar itself (its offsetX/offsetY), so it gets each touch
        // in its own coordinates plus that offset, and the stroke lands under the finger.
        traceView.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                // A copy is shifted so the framework's own event stays unchanged; it is recycled
                // right after handleTouch returns, so handleTouch must not keep it.
                MotionEvent screenEvent = MotionEvent.obtain(event);
                screenEvent.offsetLocation(traceView.offsetX, traceView.offsetY);
                boolean handled = traceView.handleTouch(screenEvent);
                screenEvent.recycle();
                return handled;
            }
        });

        Button clearBtn = new Button(this);
        clearBtn.setText("清除画板");
        clearBtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                traceView.clear();
            }
        });

        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        // Height 0 with weight 1 gives the view all height left after the button is measured.
        layout.addView(traceView, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                0,
                1f
        ));
        layout.addView(clearBtn);

        setContentView(layout);
    }
}
