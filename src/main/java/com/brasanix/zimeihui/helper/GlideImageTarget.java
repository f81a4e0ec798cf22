package com.brasanix.zimeihui.helper;

import android.widget.ImageView;

/**
 * Puts the finished drawable into the given view.
 */
final class GlideImageTarget extends com.bumptech.glide.request.b.g<com.bumptech.glide.load.b.a.b_2> {
    final ImageView imageView;
    GlideImageTarget(ImageView imageView) {
        this.imageView = imageView;
    }

    @Override
    public void onResourceReady(com.bumptech.glide.load.b.a.b_2 resource,
            com.bumptech.glide.request.a.c_2<? super com.bumptech.glide.load.b.a.b_2> glideAnimation) {
        // A null imageView quietly drops the result.
        if(null != imageView) imageView.setImageDrawable(resource);
    }
}
