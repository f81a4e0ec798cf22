/*
 * Glide bitmap target for the single product picture of the shop-style poster. When the image
 * arrives it is placed in the picture view, and the whole card is handed to
 * PosterGenerator.finishPoster, which names the file after the goods name. The target reads the
 * generator's generating flag, so callbacks that arrive after a poster is finished do nothing.
 */
package com.fensato.www.utils.poster;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import java.util.Map;

class ImageViewTarget extends SimpleTarget<Bitmap> {

    final PosterGenerator poster;
    final ImageView imageView;
    final Activity activity;
    final Map data;
    final RelativeLayout card;
    final PosterGenerator.OnSaveListener listener;
    final boolean isCopy;

    ImageViewTarget(PosterGenerator poster, ImageView imageView, Activity activity,
                    Map data, RelativeLayout card, PosterGenerator.OnSaveListener listener, boolean isCopy) {
        this.poster = poster;
        this.imageView = imageView;
        this.activity = activity;
        this.data = data;
        this.card = card;
        this.listener = listener;
        this.isCopy = isCopy;
    }

    @Override
    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> glideAnimation) {
        // Once finishPoster has run, the flag is true, so a late or repeated delivery cannot
        // capture or save a second time.
        if (poster.generating) return;
        imageView.setImageBitmap(resource);
        poster.finishPoster(activity, (String) data.get("GoodsName"), card, listener, isCopy);
    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
        super.onLoadFailed(errorDrawable);
        if (poster.generating) return;
        if (listener == null) return;
        listener.onFiale();
    }
}
