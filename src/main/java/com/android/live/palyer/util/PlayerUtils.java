package com.android.live.palyer.util;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

/**
 * Measures for the player.
 */
public class PlayerUtils {

    /** The screen's width in pixels; with isIncludeNav, a navigation bar on the side is counted too. */
    public static int getScreenWidth(Context context, boolean isIncludeNav) {
        if (isIncludeNav) {
            DisplayMetrics dm = new DisplayMetrics();
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            wm.getDefaultDisplay().getRealMetrics(dm);
            return dm.widthPixels;
        }
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
