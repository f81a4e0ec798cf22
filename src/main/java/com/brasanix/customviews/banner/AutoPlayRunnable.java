/*
 * Runs one auto-play step: turn the banner to the next page, then post the adapter's runnable
 * again after duration ms.
 */
package com.brasanix.customviews.banner;

import android.util.Log;

class AutoPlayRunnable implements Runnable {
    final BaseBannerAdapter adapter;
    AutoPlayRunnable(BaseBannerAdapter bannerAdapter){
        adapter = bannerAdapter;
    }
    @Override
    public void run() {
        Log.d("banner", "切换: ");
        // With no RecyclerView it neither scrolls nor reposts, so the chain ends.
        if (adapter.recyclerView!=null){
            adapter.scrollToNext();
            adapter.handler.postDelayed(adapter.autoPlayRunnable, adapter.duration);
        }
    }
}
