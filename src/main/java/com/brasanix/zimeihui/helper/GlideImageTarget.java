package com.brasanix.zimeihui.helper;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Puts the placeholder while loading, the error image on failure and the finished drawable into
 * the given view.
 */
final class GlideImageTarget extends SimpleTarget<Drawable> {
    final ImageView imageView;
    GlideImageTarget(ImageView imageView) {
        this.imageView = imageView;
    }

    @Override
    public void onLoadStarted(Drawable placeholder) {
        if(null != imageView) imageView.setImageDrawable(placeholder);
    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
        if(null != imageView) imageView.setImageDrawable(errorDrawable);
    }

    @Override
    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
        // A null imageView quietly drops the result.
        if(null != imageView) imageView.setImageDrawable(resource);
    }

    @Override
    public void setRequest(Request request) {
        // Keep the request on the view so a later load into the same view replaces it.
        if(null != imageView) imageView.setTag(request);
        else super.setRequest(request);
    }

    @Override
    public Request getRequest() {
        if(null == imageView) return super.getRequest();
        Object tag = imageView.getTag();
        return tag instanceof Request ? (Request) tag : null;
    }
}
