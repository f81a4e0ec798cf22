/*
 * Glide target for the product picture in the shared product posters. It fills the picture view,
 * marks slot 0 of the loaded array it shares with PosterHeadTarget, and finishes the poster
 * through PosterGenerator only when the head image has already landed.
 */
package com.fensato.www.utils.poster;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import java.util.Map;

class PosterPicTarget extends SimpleTarget<Bitmap> {

    final PosterGenerator poster;
    final PosterGenerator.PosterViewHolder holder;
    final Boolean[] loaded;
    final Activity activity;
    final Map data;
    final PosterGenerator.OnSaveListener listener;
    final boolean isCopy;

    PosterPicTarget(PosterGenerator poster, PosterGenerator.PosterViewHolder holder,
                    Boolean loaded[], Activity activity, Map data, PosterGenerator.OnSaveListener listener, boolean isCopy) {
        this.poster = poster;
        this.holder = holder;
        this.loaded = loaded;
        this.activity = activity;
        this.data = data;
        this.listener = listener;
        this.isCopy = isCopy;
    }

    @Override
    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> glideAnimation) {
        // Skips all work once any target has finished the poster.
        if (poster.generating) return;
        holder.picView.setImageBitmap(resource);
        loaded[0] = true;
        if (loaded[1]) {
            if (activity == null) return;
            poster.finishPoster(activity, (String) data.get("GoodsName"), holder.cardView, listener, isCopy);
        }
    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
        super.onLoadFailed(errorDrawable);
        if (poster.generating) return;
        // A missing product picture ends the attempt: slot 0 stays false, so a later head image
        // never finishes the poster, and only the listener is told.
        if (listener == null) return;
        listener.onFiale();
    }
}
