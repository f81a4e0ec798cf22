package com.brasanix.zimeihui.adapter.collage;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

class ParticipantImageLoadListener implements RequestListener<String, GlideDrawable> {


    final CollageParticipateAdapter adapter;
    final CollageParticipateAdapter.CollageParticipateViewHolder viewHolder;

    ParticipantImageLoadListener(CollageParticipateAdapter adapter, CollageParticipateAdapter.CollageParticipateViewHolder viewHolder) {
        this.adapter = adapter;
        this.viewHolder = viewHolder;
    }


    @Override
    public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
        // Returning false lets Glide handle the failure as usual, including any error drawable.
        return false;
    }

    @Override
    public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
        // Only the first resource of a request is set directly; returning false still lets Glide
        // deliver it to the target.
        if (isFirstResource)
            viewHolder.avatar.setImageDrawable(resource);
        return false;
    }
}
