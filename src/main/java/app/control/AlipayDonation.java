package app.control;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import androidx.appcompat.app.AlertDialog;

import com.blankj.utilcode.util.ToastUtils;

/**
 * Donations through Alipay's app, an outside app reached by an intent. Nothing is paid or unlocked
 * inside this app; it only remembers that a donation was started, to thank the user once.
 */
public final class AlipayDonation {
    /** The author's Alipay payment code; an option picks the amount it asks for. */
    public static final String PAY_CODE = "https://qr.alipay.com/fkx00000000000000000000";

    private AlipayDonation() {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("donation", Context.MODE_PRIVATE);
    }

    /** Asks until the user has started a donation once. */
    public static boolean shouldAskDonate(Context context) {
        return !prefs(context).getBoolean("donated", false);
    }

    public static void donate(Context context) {
        open(context, PAY_CODE);
    }

    public static void donateOption(Context context, String option) {
        open(context, PAY_CODE + "?option=" + option);
    }

    private static void open(Context context, String code) {
        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("alipayqr://platformapi/startapp?saId=10000007&qrcode=" + Uri.encode(code)));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
            prefs(context).edit().putBoolean("donated", true).putBoolean("thank", true).apply();
        } catch (ActivityNotFoundException e) {
            ToastUtils.showShort("未安装支付宝");
        }
    }

    /** Thanks the user once, on the first return after a donation was started. */
    public static void showThanksDialog(Context context) {
        if (!prefs(context).getBoolean("thank", false)) {
            return;
        }
        prefs(context).edit().putBoolean("thank", false).apply();
        new AlertDialog.Builder(context).setTitle("感谢支持").setMessage("感谢您的支持，我们会继续努力！")
                .setPositiveButton("确定", null).show();
    }
}
