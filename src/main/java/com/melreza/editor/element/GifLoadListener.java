/*
 * Glide callback for animated GIF loads in an ImageItem. On failure it shows the failure status on
 * the item. On success it resizes the item's image view to the display width at the GIF's aspect
 * ratio, clears the root background and hides the status.
 */
package com.melreza.editor.element;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;

import android.graphics.Color;

import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

class GifLoadListener implements RequestListener<GifDrawable> {
    private final ImageItem owner;
    /**
     * Display width in pixels computed by the owning item before the request starts.
     */
    private final int width;

    GifLoadListener(ImageItem owner, int width) {
        this.owner = owner;
        this.width = width;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
        owner.showStatus(true, false, "图片加载失败");
        return false;
    }

    @Override
    public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
        int height = resource.getMinimumHeight();
        int width = resource.getMinimumWidth();

        // 按图片宽高比计算显示高度
        int newHeight = (int) (this.width * height / Float.valueOf(width));
        owner.imageView.getLayoutParams().height = newHeight;
        owner.rootView.setBackgroundColor(Color.TRANSPARENT);
        owner.showStatus(false, false, "");
        // Returning false leaves it to Glide to set the drawable into the ImageView as usual.
        return false;
    }
}
