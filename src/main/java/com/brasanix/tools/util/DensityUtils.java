package com.brasanix.tools.util;

import android.content.Context;

/**
 * dp and sp to pixels at the context's screen density, rounded to the nearest pixel. The
 * screens call the same conversion under several names and in both argument orders.
 */
public class DensityUtils {

    public static float dp2pxFloat(Context context, float dpValue) {
        return dpValue * context.getResources().getDisplayMetrics().density;
    }

    public static int dp2px(Context context, float dpValue) {
        return (int) (dp2pxFloat(context, dpValue) + 0.5f);
    }

    public static int dp2px(int dpValue, Context context) {
        return dp2px(context, dpValue);
    }

    public static int dpToPx(Context context, float dpValue) {
        return dp2px(context, dpValue);
    }

    public static int dpToPx(int dpValue, Context context) {
        return dp2px(context, dpValue);
    }

    public static int dip2px(Context context, float dpValue) {
        return dp2px(context, dpValue);
    }

    public static int dipToPx(Context context, float dpValue) {
        return dp2px(context, dpValue);
    }

    public static int dipToPixels(Context context, float dpValue) {
        return dp2px(context, dpValue);
    }

    public static int dpToPixelSize(Context context, float dpValue) {
        return dp2px(context, dpValue);
    }

    public static int sp2px(int spValue, Context context) {
        return (int) (spValue * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }
}
