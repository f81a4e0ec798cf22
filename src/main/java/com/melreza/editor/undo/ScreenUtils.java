package com.melreza.editor.undo;

import android.content.Context;
import android.content.res.Resources;

/**
 * Screen sizes for the editor's views: the screen's width, and dp in pixels at the screen's
 * density.
 */
public class ScreenUtils {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int dp2px(float dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    public static int dpToPx(float dp) {
        return dp2px(dp);
    }
}
