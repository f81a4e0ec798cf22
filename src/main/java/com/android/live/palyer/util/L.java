/*
 * Static wrappers that send messages to Android Log under one fixed tag, but only while a shared
 * flag allows it.
 */
package com.android.live.palyer.util;

import android.util.Log;

public class L {
    /**
     * Starts true, so every message is logged until setDebug(false) is called.
     */
    private static boolean isDebug = true;
    private static final String TAG = "DKPlayer";

    public static void setDebug(boolean debug) {
        isDebug = debug;
    }

    public static void i(String msg) {
        if (isDebug) {
            Log.i(TAG, msg);
        }
    }

    public static void e(String msg) {
        if (isDebug) {
            Log.e(TAG, msg);
        }
    }

    public static void d(String msg) {
        if (isDebug) {
            Log.d(TAG, msg);
        }
    }
}
