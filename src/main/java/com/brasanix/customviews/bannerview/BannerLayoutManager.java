/*
 * A LinearLayoutManager that is never reversed; each smooth scroll runs through a BannerScroller
 * built from this manager, which carries the speed.
 */
package com.brasanix.customviews.bannerview;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;

/**
 * Scrolls the banner's pages smoothly at its own speed (milliseconds per inch).
 */
class BannerLayoutManager extends LinearLayoutManager {

    final float speed;

    BannerLayoutManager(Context context, int orientation, float speed) {
        super(context, orientation, false);
        this.speed = speed;
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        // Each call makes a new scroller aimed at the target, and startSmoothScroll replaces any
        // scroll already running.
        LinearSmoothScroller scroller = new BannerScroller(this, recyclerView.getContext());
        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
    }
}
