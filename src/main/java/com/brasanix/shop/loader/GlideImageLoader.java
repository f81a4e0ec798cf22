/*
 * Supplies the banner widget with its image views and loads each banner picture through Glide. The
 * requested URL is sized to the banner's pixel size, which is derived from the screen width, and
 * every created view has rounded corners.
 */
package com.brasanix.shop.loader;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.brasanix.customviews.RoundImageView;
import com.brasanix.shop.R;
import com.brasanix.tools.util.DensityUtils;
import com.brasanix.tools.util.ImageUrlUtils;
import com.youth.banner.loader.ImageLoader;

public class GlideImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        //banner宽度为屏幕宽度减去左右边距，高度按固定宽高比计算
        int bannerWidth= ImageUrlUtils.getScreenWidth(context)- DensityUtils.dp2px(context,15)*2;
        // Example: a 1080 px screen at density 3 gives a width of 1080 - 45*2 = 990 px, and 990 /
        // 2.574627 ≈ 384.5, which is truncated to a height of 384 px.
        int bannerHeight= (int) (bannerWidth/2.574627f);
        // The path object is turned into text with String.valueOf, so a null path becomes the text
        // "null" before sizing.
        RequestBuilder requestBuilder = com.bumptech.glide.Glide.with(context).load(ImageUrlUtils.getSizedImageUrl(String.valueOf(path),bannerWidth,bannerHeight));
        requestBuilder.diskCacheStrategy(DiskCacheStrategy.SOURCE);
        requestBuilder.centerCrop();
        requestBuilder.dontAnimate();
        requestBuilder.diskCacheStrategy(DiskCacheStrategy.RESULT);
        // The same drawable serves as the placeholder while loading and as the fallback when the
        // load fails.
        requestBuilder.error(R.drawable.banner_loading);
        requestBuilder.placeholder(R.drawable.banner_loading);
        requestBuilder.into(imageView);

    }

    @Override
    public ImageView createImageView(Context context) {
        RoundImageView imageView = new RoundImageView(context);
        // All four corners get a radius of 5.
        imageView.setCornerRadius(5,5,5,5);
        return imageView;
    }
}
