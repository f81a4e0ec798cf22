/*
 * Process-wide mutable settings read by the logging and toast helpers: Logger checks debugMode and
 * logTag on every call, and ToastUtils uses context and toastEnabled. The defaults leave debug
 * logging and toasts on, and each setter assigns directly, so a new value applies from the next
 * read.
 */
package com.brasanix.tools;

import android.content.Context;

import java.io.File;

public class ToolsConfig {

    public static Context context;
    public static boolean debugMode = true;
    public static String logTag = "tools_log";
    public static String spName = "tool_sp_name";
    public static String dataCacheName = "data_cache";
    public static boolean toastEnabled = true;
    public static File cacheDir = null;

    public static boolean setContext(Context context) {
        ToolsConfig.context = context;
        return true;
    }

    public static boolean setDebugMode(boolean mode) {
        ToolsConfig.debugMode = mode;
        return mode;
    }

    public static void setLogTag(String logTag) {
        ToolsConfig.logTag = logTag;
    }

    public static void setSpName(String spName) {
        ToolsConfig.spName = spName;
    }

    public static void setCacheDir(File cacheDir) {
        ToolsConfig.cacheDir = cacheDir;
    }
}
