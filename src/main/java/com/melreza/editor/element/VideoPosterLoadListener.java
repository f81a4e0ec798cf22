/*
 * Updates a VideoInputItem's status overlay when its Glide poster load ends: a failure shows a
 * message without the spinner, and success hides the overlay. Both callbacks return false, so
 * Glide still handles the target itself, drawing the image or the error placeholder.
 */
package com.melreza.editor.element;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;

import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

class VideoPosterLoadListener implements RequestListener<Drawable> {
    final VideoInputItem owner;

    VideoPosterLoadListener(VideoInputItem owner) {
        this.owner = owner;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        owner.setStatus(true, false, "加载失败");
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        owner.setStatus(false, false, "");

        return false;
    }
}
