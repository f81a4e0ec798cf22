/*
 * Reads the installed app's version name and code through DeviceUtil, using the context stored in
 * ToolsConfig; getVersion returns the same value as getVersionName.
 */
package com.zallalin.mitao.network.net.http;

import com.brasanix.tools.ToolsConfig;
import com.brasanix.tools.util.DeviceUtil;

/**
 * The app's own version, sent with every request.
 */
public class AppVersion {

    public static String getVersionName() {
        return DeviceUtil.getVersionName(ToolsConfig.context);
    }

    public static String getVersion() {
        return getVersionName();
    }

    public static int getVersionCode() {
        return DeviceUtil.getVersionCode(ToolsConfig.context);
    }
}
