/*
 * A Glide listener for a participant avatar load; it puts the first delivered drawable into the
 * view holder's avatar.
 */
package com.brasanix.zimeihui.adapter.collage;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

class ParticipantImageLoadListener implements RequestListener<Drawable> {


    final CollageParticipateAdapter adapter;
    final CollageParticipateAdapter.CollageParticipateViewHolder viewHolder;

    ParticipantImageLoadListener(CollageParticipateAdapter adapter, CollageParticipateAdapter.CollageParticipateViewHolder viewHolder) {
        this.adapter = adapter;
        this.viewHolder = viewHolder;
    }


    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        if (isFirstResource)
            viewHolder.avatar.setImageDrawable(resource);
        return false;
    }
}
