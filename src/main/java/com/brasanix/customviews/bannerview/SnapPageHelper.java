/*
 * Handles the pager settling on a page. It cancels any pending jump, stores the snapped adapter
 * position and its real position, schedules a jump one second later near either end, then notifies
 * every page-selected listener. Past the cancel, nothing runs without an adapter or with fewer
 * than two items.
 */
package com.brasanix.customviews.bannerview;

import android.support.v7.widget.RecyclerView;
import android.view.View;

class SnapPageHelper extends SnapHelperBase {

    final BannerPager pager;

    SnapPageHelper(BannerPager pager, RecyclerView recyclerView) {
        super(recyclerView);
        this.pager = pager;
    }

    @Override
    protected void onSnapped(final View snapView) {
        pager.autoScrollHandler.removeMessages(2);
        if (pager.adapter  == null) {
            return;
        }
        int total = pager.adapter.getItemCount();
        if (total < 2) {
            return;
        }

        // 重设当前位置
        pager.currentPosition = pager.getChildAdapterPosition(snapView);
        // 重设真实位置
        pager.realPosition = pager.adapter.getRealPosition(pager.currentPosition);
        // 实现无限滚动
        if (pager.currentPosition <= 3 || pager.currentPosition >= total + 7) {
            // e.g. with total 5, positions 0 to 3, or 12 and above, schedule message 2.
            pager.autoScrollHandler.sendEmptyMessageDelayed(2, 1000);
        }

        if (pager.onPageSelectedListeners != null) {
            for (BannerPager.OnPageSelectedListener listener : pager.onPageSelectedListeners) {
                listener.onPageSelected(pager.realPosition);
            }
        }
    }


}
