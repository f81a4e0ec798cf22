/*
 * Glide target for the user's head image in the product posters, paired with PosterPicTarget
 * through the shared loaded array and the generator's generating flag. It fills slot 1, and
 * whichever of the two targets completes second calls finishPoster with the holder's card view,
 * named after the goods name.
 */
package com.fensato.www.utils.poster;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.fensato.www.R;

import java.util.Map;

class PosterHeadTarget extends SimpleTarget<Bitmap> {

    final PosterGenerator poster;
    final PosterGenerator.PosterViewHolder holder;
    final Boolean[] loaded;
    final Activity activity;
    final Map data;
    final PosterGenerator.OnSaveListener listener;
    final boolean isCopy;

    PosterHeadTarget(PosterGenerator poster, PosterGenerator.PosterViewHolder holder,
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
        if (poster.generating) return;
        holder.headView.setImageBitmap(resource);
        loaded[1] = true;
        if (loaded[0]) {
            // A null activity leaves the poster unfinished and the listener uncalled.
            if (activity == null) return;
            poster.finishPoster(activity, (String) data.get("GoodsName"), holder.cardView, listener, isCopy);
        }
    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
        super.onLoadFailed(errorDrawable);

        if (poster.generating) return;
        // Fall back to the default head image and carry on with the poster
        holder.headView.setImageResource(R.drawable.icon_default_head);
        // Failure still counts as loaded, so if the product picture has already arrived the poster
        // finishes now, unlike a failed product picture, which stops it.
        loaded[1] = true;
        if (loaded[0]) {
            if (activity == null) return;
            poster.finishPoster(activity, (String) data.get("GoodsName"), holder.cardView, listener, isCopy);
        }
    }
}
