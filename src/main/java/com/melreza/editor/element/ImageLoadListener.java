/*
 * Glide callback for non-GIF image loads in an ImageItem. A failure shows the failure message on
 * the owning item. Success sizes its image view to the owner's display width at the drawable's
 * aspect ratio, makes the root background transparent and hides the status.
 */
package com.melreza.editor.element;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;

import android.graphics.Color;

import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

class ImageLoadListener implements RequestListener<Drawable> {
    private final ImageItem owner;
    private final int width;

    ImageLoadListener(ImageItem owner, int width) {
        this.owner = owner;
        this.width = width;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        owner.showStatus(true, false, "图片加载失败");
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        int height = resource.getMinimumHeight();
        int width = resource.getMinimumWidth();
        // 按图片宽高比计算显示高度
        int newHeight = (int) (this.width * height / Float.valueOf(width));
        owner.imageView.getLayoutParams().height = newHeight;
        owner.rootView.setBackgroundColor(Color.TRANSPARENT);
        owner.showStatus(false, false, "");
        // Returning false lets Glide go on and place the drawable into the target.
        return false;
    }
}
