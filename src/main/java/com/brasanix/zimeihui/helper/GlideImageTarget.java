package com.brasanix.zimeihui.helper;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Puts the finished drawable into the given view.
 */
final class GlideImageTarget extends SimpleTarget<Drawable> {
    final ImageView imageView;
    GlideImageTarget(ImageView imageView) {
        this.imageView = imageView;
    }

    @Override
    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
        // A null imageView quietly drops the result.
        if(null != imageView) imageView.setImageDrawable(resource);
    }
}
