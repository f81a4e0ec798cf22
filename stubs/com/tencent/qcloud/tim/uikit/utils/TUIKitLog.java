/* Stand-in for Tencent's TUIKit (not served): its log. */
package com.tencent.qcloud.tim.uikit.utils;

import android.util.Log;

public class TUIKitLog {
    public static void e(String tag, String message) {
        Log.e(tag, message);
    }
}
