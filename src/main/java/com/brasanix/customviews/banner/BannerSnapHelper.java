/*
 * Snaps the banner one page at a time and keeps the adapter's currentPosition in step with where a
 * fling or a slow drag settles. Each new page is reported to the page listener as a 1-based index
 * into items.
 */
package com.brasanix.customviews.banner;

import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

class BannerSnapHelper extends PagerSnapHelper {
    final BaseBannerAdapter adapter;
    BannerSnapHelper(BaseBannerAdapter adapter){
        super();
        this.adapter = adapter;
    }
    @Override
    public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
        adapter.currentPosition=super.findTargetSnapPosition(layoutManager,velocityX,velocityY);
        if (adapter.pageChangeListener!=null){
            // Adapter positions run far past items.size(), so the modulo folds them back; with 3
            // items, position 7 gives page 2.
            int page = (adapter.currentPosition % adapter.items.size()) + 1;
            adapter.pageChangeListener.onPageChanged(adapter.items.size(),page);
        }
        return adapter.currentPosition;
    }
    @Override
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        // Records the page settled on without a fling, e.g. after a slow drag.
        View snapView = super.findSnapView(layoutManager);
        if (snapView != null) {
            int position = layoutManager.getPosition(snapView);
            // Skipping an unchanged position keeps the same page from being reported twice.
            if (position != RecyclerView.NO_POSITION && position != adapter.currentPosition) {
                adapter.currentPosition = position;
                if (adapter.pageChangeListener != null) {
                    int page = (position % adapter.items.size()) + 1;
                    adapter.pageChangeListener.onPageChanged(adapter.items.size(), page);
                }
            }
        }
        return snapView;
    }
}
