// Stand-in for the popup library's base view (XPopup is not served here): a view shown in a
// dialog that the builder's flags configure.
package popup;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public abstract class BasePopupView extends FrameLayout {
    public boolean dismissOnBackPressed = true;
    public boolean dismissOnTouchOutside = true;
    public Dialog dialog;

    public BasePopupView(Context context) {
        super(context);
    }

    /** The popup's content, built once when it is first shown. */
    protected abstract View onCreateContent();

    public BasePopupView show() {
        if (dialog == null) {
            addView(onCreateContent());
            dialog = new Dialog(getContext());
            dialog.setContentView(this);
        }
        dialog.setCancelable(dismissOnBackPressed);
        dialog.setCanceledOnTouchOutside(dismissOnTouchOutside);
        dialog.show();
        return this;
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
