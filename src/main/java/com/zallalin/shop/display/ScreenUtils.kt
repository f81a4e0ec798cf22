/*
 * Reads the pixel width of an Activity's default display into a fresh DisplayMetrics and returns
 * it.
 */
package com.zallalin.shop.display

import android.app.Activity
import android.util.DisplayMetrics

class ScreenUtils {

    companion object {

        /**
         * 获取屏幕宽度
         */
        fun getScreenWidth(context: Activity): Int {
            val dm = DisplayMetrics()
            context.windowManager.defaultDisplay.getMetrics(dm)
            return dm.widthPixels
        }
    }
}
