// Stand-in for the popup library's builder (XPopup is not served here): hosts custom popups and a
// confirm popup in dialogs, with the back-press and touch-outside flags.
package popup;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class PopupFactory {

    public interface OnConfirmListener {
        void onConfirm();
    }

    public interface OnCancelListener {
        void onCancel();
    }

    public static final class Builder {
        private final Context context;
        private boolean dismissOnBackPressed = true;
        private boolean dismissOnTouchOutside = true;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder dismissOnBackPressed(boolean dismiss) {
            dismissOnBackPressed = dismiss;
            return this;
        }

        public Builder dismissOnTouchOutside(boolean dismiss) {
            dismissOnTouchOutside = dismiss;
            return this;
        }

        public BasePopupView asCustom(BasePopupView popup) {
            popup.dismissOnBackPressed = dismissOnBackPressed;
            popup.dismissOnTouchOutside = dismissOnTouchOutside;
            return popup;
        }

        public BasePopupView asConfirm(CharSequence title, CharSequence content,
                                       OnConfirmListener confirm, OnCancelListener cancel) {
            return asCustom(new BasePopupView(context) {
                @Override
                protected View onCreateContent() {
                    LinearLayout layout = new LinearLayout(getContext());
                    layout.setOrientation(LinearLayout.VERTICAL);
                    int padding = (int) (16 * getResources().getDisplayMetrics().density);
                    layout.setPadding(padding, padding, padding, padding);
                    TextView titleView = new TextView(getContext());
                    titleView.setText(title);
                    titleView.setTextSize(18);
                    TextView contentView = new TextView(getContext());
                    contentView.setText(content);
                    LinearLayout buttons = new LinearLayout(getContext());
                    Button cancelButton = new Button(getContext());
                    cancelButton.setText("取消");
                    cancelButton.setOnClickListener(v -> {
                        dismiss();
                        if (cancel != null) cancel.onCancel();
                    });
                    Button confirmButton = new Button(getContext());
                    confirmButton.setText("确定");
                    confirmButton.setOnClickListener(v -> {
                        dismiss();
                        if (confirm != null) confirm.onConfirm();
                    });
                    buttons.addView(cancelButton);
                    buttons.addView(confirmButton);
                    layout.addView(titleView);
                    layout.addView(contentView);
                    layout.addView(buttons);
                    return layout;
                }
            });
        }
    }
}
