/*
 * Reports a click on a banner page to the adapter's item click listener, passing the item and its
 * real index.
 */
package com.brasanix.customviews.banner;

import android.view.View;

class ImageItemClickListener implements View.OnClickListener {
    final ImageBannerAdapter adapter;
    final ImageBannerAdapter.ViewHolder holder;

    ImageItemClickListener(ImageBannerAdapter adapter, ImageBannerAdapter.ViewHolder holder){
        this.adapter=adapter;
        this.holder=holder;

    }
    @Override
    public void onClick(View v) {
        // Position is read at click time because the holder is reused across positions; e.g. with
        // 3 items, position 8 reports index 2.
        int currentPosition = holder.getLayoutPosition();
        int realPosition = adapter.toRealPosition(currentPosition);
        BaseBannerAdapter.OnItemClickListener listener = adapter.itemClickListener;
        listener.onItemClick((adapter.items==null?null:adapter.items.get(realPosition)), realPosition);
    }

}
