/*
 * Supplies the banner widget with rounded-corner image views and fills them through Glide,
 * requesting each image sized to the banner's on-screen width and height.
 */
package com.zallalin.shop.loader;

import android.graphics.drawable.Drawable;
import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.brasanix.customviews.RoundImageView;
import com.brasanix.tools.util.DensityUtils;
import com.brasanix.tools.util.ImageUrlUtils;
import com.zallalin.shop.R;
import com.youth.banner.loader.ImageLoader;

public class GlideImageLoader extends ImageLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // Target width is the screen width minus a 15dp margin on each side; on a 1080px screen at
        // density 3 that gives 1080 - 45 * 2 = 990px.
        int sWidth = ImageUrlUtils.getScreenWidth(context) - DensityUtils.dip2px(context, 15.0F) * 2;
        // Height follows a fixed width-to-height ratio: 990 / 2.574627 is about 384.5, and the int
        // cast truncates it to 384px.
        int sHeight = (int) (sWidth / 2.574627f);
        RequestBuilder<Drawable> rBuilder = Glide.with(context).load(ImageUrlUtils.getSizedUrl(String.valueOf(path), sWidth, sHeight));
        rBuilder.diskCacheStrategy(DiskCacheStrategy.DATA);
        rBuilder.centerCrop();
        rBuilder.dontAnimate();

        // This later call replaces the DATA strategy set above, so the request runs with RESOURCE
        // caching.
        rBuilder.diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        rBuilder.error(R.drawable.banner_loading);
        rBuilder.placeholder(R.drawable.banner_loading);
        rBuilder.into(imageView);
    }

    @Override
    public ImageView createImageView(Context context) {
        // All four corner radii are set to 5.
        RoundImageView iv = new RoundImageView(context);
        iv.setCornerRadii(5,5f,5f,5f);
        return iv;
    }
}
