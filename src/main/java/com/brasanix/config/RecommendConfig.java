package com.brasanix.config;

/**
 * The recommendation data saved by the last session (StringPrefs "recommended_banner" and
 * "recommended_list"), loaded by the splash screen so the first page can show it before its own
 * request returns. A reader that has used a value sets it to "".
 */
public class RecommendConfig {

    public static String recommendedBanner = "";
    public static String recommendedList = "";
}
