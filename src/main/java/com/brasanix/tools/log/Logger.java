/*
 * Thin wrapper over android.util.Log whose methods write only while ToolsConfig.debugMode is true,
 * read at each call. Overloads without a tag use ToolsConfig.logTag, d, i and log are short
 * aliases, and log takes any object through String.valueOf, so null prints as "null".
 */
package com.brasanix.tools.log;

import android.util.Log;

import com.brasanix.tools.ToolsConfig;

public class Logger {
    public static void info(String tag, String msg) {
        if(ToolsConfig.debugMode)
            Log.i(tag, formatMessage(msg));
    }
    public static void info(String msg) {
        info(ToolsConfig.logTag, msg);
    }
    public static void debug(String tag, String msg) {
        if(ToolsConfig.debugMode)
            Log.d(tag, formatMessage(msg));
    }
    public static void debug(String msg) {
        debug(ToolsConfig.logTag, msg);
    }
    public static void error(String tag, String msg) {
        if(ToolsConfig.debugMode)
            Log.e(tag, formatMessage(msg));
    }
    public static void error(String msg) {
        error(ToolsConfig.logTag, msg);
    }

    public static void d(String msg) {
        debug(msg);
    }
    public static void d(String tag, String msg) {
        debug(tag, msg);
    }
    public static void i(String tag, String msg) {
        info(tag, msg);
    }
    public static void log(Object msg) {
        debug(String.valueOf(msg));
    }

    /**
     * Pads the message with a line break on each side, so "hi" is logged as "\nhi\n" and starts on
     * its own line.
     */
    private static String formatMessage(String msg) {
        return "\n" + msg + "\n";
    }
}
