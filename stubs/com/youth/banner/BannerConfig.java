/*
 * Stand-in for BannerConfig of the youth banner 1.4 (com.youth.banner), which the registry does
 * not serve: the indicator style the app passes to Banner.setBannerStyle.
 */
package com.youth.banner;

public class BannerConfig {
    public static final int CIRCLE_INDICATOR = 1;
}
