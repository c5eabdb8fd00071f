/*
 * Builds a number-only port prompt whose positive button passes the typed text to launch. launch
 * parses and range-checks the text, then hands the port to PairingLauncher. PairingLauncher
 * connects to adb in the background and reports success or failure as a toast.
 */
package adb;

import android.app.Dialog;
import android.os.Bundle;
import android.text.InputType;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.blankj.utilcode.util.ToastUtils;

/**
 * Wireless debugging (Android R and above): asks for the port shown on the wireless-debugging
 * screen and starts the shell server through adbd on it.
 */
public class WirelessDebugDialog extends DialogFragment {
    public static final String TAG = "WirelessDebugDialog";

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        EditText portInput = new EditText(requireContext());
        portInput.setInputType(InputType.TYPE_CLASS_NUMBER);
        portInput.setHint("端口");
        return new AlertDialog.Builder(requireContext())
                .setTitle("无线调试")
                .setMessage("输入开发者选项“无线调试”页面中显示的端口")
                .setView(portInput)
                .setPositiveButton("启动", (dialog, which) -> launch(portInput.getText().toString()))
                .setNegativeButton("取消", null)
                .create();
    }

    /**
     * Any text that is not an integer, such as empty input or "abc", becomes 0 and so takes the
     * invalid-port toast. Leading and trailing spaces are trimmed first. A value of 65536 or more
     * is rejected as well, since TCP ports run from 1 to 65535.
     */
    public final void launch(String portText) {
        int port;
        try {
            port = Integer.parseInt(portText.trim());
        } catch (NumberFormatException e) {
            port = 0;
        }
        if (port <= 0 || port > 65535) {
            ToastUtils.showShort("端口无效");
            return;
        }
        PairingLauncher.INSTANCE.launch(requireContext(), port);
    }

    public void show(FragmentManager manager) {
        show(manager, TAG);
    }
}
