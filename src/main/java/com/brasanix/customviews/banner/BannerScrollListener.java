/*
 * Pauses banner auto-play while the user drags and restarts it once scrolling leaves the dragging
 * state.
 */
package com.brasanix.customviews.banner;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;

class BannerScrollListener extends RecyclerView.OnScrollListener {
    final BaseBannerAdapter adapter;
    BannerScrollListener(BaseBannerAdapter adapter){
        this.adapter=adapter;
    }
    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        if (newState==RecyclerView.SCROLL_STATE_DRAGGING){
            if (adapter.handler !=null){
                adapter.handler.removeCallbacks(adapter.autoPlayRunnable);
            }
            // A null handler marks auto-play as stopped; the next non-dragging state sees it and
            // calls startAutoPlay, which makes a new Handler.
            adapter.handler =null;
        }else {
            if (adapter.handler ==null){
                adapter.startAutoPlay();
            }
        }

    }
}
