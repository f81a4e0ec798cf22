/*
 * A smooth scroller whose speed is fixed as time per inch of screen.
 */
package com.brasanix.customviews.banner;

import android.content.Context;
import android.support.v7.widget.LinearSmoothScroller;
import android.util.DisplayMetrics;

class BannerSmoothScroller extends LinearSmoothScroller{
    final BannerLayoutManager layoutManager;
    BannerSmoothScroller(BannerLayoutManager manager,Context context){
        super(context);
        layoutManager = manager;
    }
    @Override
    protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        // 150 ms per inch: at 480 dpi one pixel takes 0.3125 ms, so a 1080 px page takes about 338
        // ms.
        return 150f / displayMetrics.densityDpi;//滚动速度
    }
}
