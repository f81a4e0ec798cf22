package com.tencent.qcloud.tim.uikit.utils;

import android.util.Log;

/**
 * The messaging kit's log.
 */
public class TUIKitLog {

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
