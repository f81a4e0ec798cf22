package com.brasanix.tools.util;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * Screen sizes in pixels, and the dp and sp conversions of DensityUtils for the screens that
 * take them from here.
 */
public class ScreenUtils {

    public static DisplayMetrics getDisplayMetrics(Context context) {
        return context.getResources().getDisplayMetrics();
    }

    public static int getScreenWidth(Context context) {
        return getDisplayMetrics(context).widthPixels;
    }

    public static int screenWidth(Context context) {
        return getScreenWidth(context);
    }

    public static int getScreenHeight(Context context) {
        return getDisplayMetrics(context).heightPixels;
    }

    /**
     * The system's status_bar_height dimension, or 0 when it has none.
     */
    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /**
     * The design height that goes with a design width of designWidth on this screen's aspect
     * ratio, so ScreenAdapter scales both ways alike.
     */
    public static int getScaledSize(Context context, int designWidth) {
        return designWidth * getScreenHeight(context) / getScreenWidth(context);
    }

    public static int scaleToPx(Context context, int designWidth) {
        return getScaledSize(context, designWidth);
    }

    public static int dp2px(Context context, float dpValue) {
        return DensityUtils.dp2px(context, dpValue);
    }

    public static int dpToPx(Context context, float dpValue) {
        return DensityUtils.dp2px(context, dpValue);
    }

    /**
     * At the system's density, for callers with no context at hand.
     */
    public static int dpToPx(float dpValue) {
        return (int) (dpValue * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int dip2px(Context context, float dpValue) {
        return DensityUtils.dp2px(context, dpValue);
    }

    public static int dipToPx(Context context, float dpValue) {
        return DensityUtils.dp2px(context, dpValue);
    }

    public static int spToPx(Context context, int spValue) {
        return DensityUtils.sp2px(spValue, context);
    }
}
