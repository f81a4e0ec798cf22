package com.zallalin.mitao.network.net;

/**
 * The build the app runs as. Anything but "release" opens the preview versions of mini programs,
 * and loggingEnabled adds the request log to the network clients.
 */
public class AppConfig {

    public static String buildType = "debug";
    public static boolean loggingEnabled = true;
}
