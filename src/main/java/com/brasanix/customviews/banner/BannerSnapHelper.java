package com.brasanix.customviews.banner;

import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;

class BannerSnapHelper extends PagerSnapHelper {
    final BaseBannerAdapter adapter;
    BannerSnapHelper(BaseBannerAdapter adapter){
        super();
        this.adapter = adapter;
    }
    @Override
    public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
        // Records the snap target so the next auto-advance continues from the page the user flung
        // to.
        adapter.currentPosition=super.findTargetSnapPosition(layoutManager,velocityX,velocityY);
        if (adapter.pageChangeListener!=null){
            // The page is 1-based, matching scrollToNext.
            int page = (adapter.currentPosition % adapter.items.size()) + 1;
            adapter.pageChangeListener.onPageChanged(adapter.items.size(),page);
        }
        return adapter.currentPosition;
    }
}
