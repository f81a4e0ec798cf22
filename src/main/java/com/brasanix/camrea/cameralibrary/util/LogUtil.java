/*
 * Writes info-level messages to Android's log, all under one fixed tag.
 */
package com.brasanix.camrea.cameralibrary.util;

import android.util.Log;

/**
 * The camera's debug log.
 */
public class LogUtil {

    private static final String TAG = "BeautyCamera";

    public static void i(String message) {
        Log.i(TAG, message);
    }
}
