package com.android.live.palyer.util;

import android.content.Context;

/**
 * Measures for the player.
 */
public class PlayerUtils {

    /** The screen's width in pixels; the navigation bar takes none of it on the side. */
    public static int getScreenWidth(Context context, boolean isIncludeNav) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
