/*
 * Stops banner auto-play when the RecyclerView's window is detached; attaching does nothing.
 */
package com.brasanix.customviews.banner;

import android.view.ViewTreeObserver;

class BannerWindowListener implements ViewTreeObserver.OnWindowAttachListener {
    final BaseBannerAdapter adapter;
    BannerWindowListener(BaseBannerAdapter adapter){
        this.adapter = adapter;
    }
    @Override
    public void onWindowAttached() {
    }

    @Override
    public void onWindowDetached() {
        if (adapter.handler !=null){
            if (adapter.autoPlayRunnable !=null){
                adapter.handler.removeCallbacks(adapter.autoPlayRunnable);
            }
        }
        // Clearing handler lets BannerScrollListener restart auto-play on a later non-dragging
        // scroll state.
        adapter.handler =null;
    }
}
