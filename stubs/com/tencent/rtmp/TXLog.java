/* Stand-in for the Tencent live SDK's log (the SDK is not served and its native code can't run
   here): writes to the Android log. */
package com.tencent.rtmp;

import android.util.Log;

public class TXLog {
    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void w(String tag, String msg) {
        Log.w(tag, msg);
    }
}
