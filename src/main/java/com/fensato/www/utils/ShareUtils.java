package com.fensato.www.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.brasanix.tools.ToolsConfig;

/**
 * What a share copies: a text put on the clipboard, to paste elsewhere.
 */
public class ShareUtils {

    /** True when the text is on the clipboard. */
    public static boolean copyToClipboard(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard == null) {
            return false;
        }
        clipboard.setPrimaryClip(ClipData.newPlainText("share", text));
        return true;
    }

    public static boolean copyToClipboard(String text) {
        return copyToClipboard(ToolsConfig.context, text);
    }
}
