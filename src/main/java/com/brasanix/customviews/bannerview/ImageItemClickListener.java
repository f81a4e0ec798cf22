/*
 * Turns a click on a banner page into the adapter's item click callback. It converts the holder's
 * current adapter position to the real index at click time, and does nothing when no callback is
 * set.
 */
package com.brasanix.customviews.bannerview;

import android.view.View;

class ImageItemClickListener implements View.OnClickListener {
    final ImageAdapter adapter;
    final BannerPager.BannerViewHolder holder;

    ImageItemClickListener(ImageAdapter adapter, BannerPager.BannerViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // 真实position
        int realPosi = adapter.getRealPosition(holder.getAdapterPosition());
        if (adapter.onItemClickListener != null) {
            adapter.onItemClickListener.onItemClick(view, realPosi);
        }

    }
}
