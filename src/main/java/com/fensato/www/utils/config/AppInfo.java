package com.fensato.www.utils.config;

import com.zallalin.mitao.network.net.AppConfig;

/**
 * The app's build facts and the keys under which a pending jump waits in AppPrefs.
 */
public class AppInfo {

    /**
     * Every build but a release is a debug build, which watches for leaks.
     */
    public static final boolean DEBUG = !"release".equals(AppConfig.buildType);

    /**
     * As the manifest's versionCode.
     */
    public static final int versionCode = 1;

    /**
     * The jump a push message asks for, saved until the main screen opens and consumes it: the
     * push side writes it under PUSH_EXTRA, the main screen reads it under EXTRA_BUNDLE.
     */
    public static final String EXTRA_BUNDLE = "extra_bundle";
    public static final String PUSH_EXTRA = EXTRA_BUNDLE;

    /**
     * A banner's pending jump, cleared once it is handled.
     */
    public static final String BANNER_CLICK_KEY = "banner_click";
}
