/*
 * Lays banner pages out in a line and makes smoothScrollToPosition use BannerSmoothScroller.
 * Programmatic page turns, such as scrollToNext's, therefore move at that scroller's fixed speed.
 */
package com.brasanix.customviews.banner;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;

class BannerLayoutManager extends LinearLayoutManager {

    final BaseBannerAdapter adapter;

    BannerLayoutManager(BaseBannerAdapter adapter, Context context, int orientation, boolean reverseLayout) {
        super(context,orientation,reverseLayout);
        this.adapter = adapter;
    }
    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        // A new scroller is made per call, since a smooth scroller runs toward a single target
        // position.
        LinearSmoothScroller smoothScroller=new BannerSmoothScroller(this,recyclerView.getContext());
        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }

}
