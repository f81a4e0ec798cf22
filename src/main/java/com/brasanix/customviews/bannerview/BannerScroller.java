/*
 * Smooth scroller whose pace comes from the layout manager: the time per pixel is the manager's
 * speed divided by densityDpi, e.g. a speed of 150 at 480 dpi gives 0.3125 ms per pixel.
 */
package com.brasanix.customviews.bannerview;

import android.content.Context;
import android.support.v7.widget.LinearSmoothScroller;
import android.util.DisplayMetrics;

class BannerScroller extends LinearSmoothScroller {

        final BannerLayoutManager layoutManager;

        BannerScroller(BannerLayoutManager layoutManager, Context context) {
            super(context);
            this.layoutManager = layoutManager;
        }

        @Override
        protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
            return layoutManager.speed / displayMetrics.densityDpi;
        }
}
