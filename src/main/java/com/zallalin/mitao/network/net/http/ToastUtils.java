/*
 * Shows toasts through one shared Toast, reusing it with new text so each message replaces the
 * last; a null or empty message becomes a fixed fallback text.
 */
package com.zallalin.mitao.network.net.http;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.brasanix.tools.ToolsConfig;

public class ToastUtils {
    /**
     * Read once when the class loads, so ToolsConfig.context must be set before ToastUtils is
     * first used.
     */
    private static  Context context = ToolsConfig.context;
    private static Toast toast;

    public static void show(int resId, int duration) {
        CharSequence charSequence = context.getResources().getText(resId);
        show(charSequence, duration);
    }

    public static void show(CharSequence msg) {
        show(msg, Toast.LENGTH_SHORT);
    }

    public static void show(CharSequence msg, int duration) {
        if (TextUtils.isEmpty(msg == null ? "" : msg.toString())) {
            msg = "请检查您的网络！";
        }
        if (toast == null) {
            toast = Toast.makeText(context, msg, duration);
        } else {
            toast.setText(msg);
        }
        toast.show();
    }

    /**
     * A call such as show("text") with a single String binds to show(CharSequence), not to this
     * method.
     */
    public static void show(String format, Object... args) {
        CharSequence charSequence = String.format(format, args);
        show(charSequence, Toast.LENGTH_SHORT);
    }

}
