package com.brasanix.zimeihui.helper;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

public class ImageLoader {

    public static void load(Context context, String url, @DrawableRes int defaultImage, ImageView imageView) {
        // The same defaultImage is the placeholder and the error image. The request runs into a
        // new GlideImageTarget.
        RequestBuilder<Drawable> builder = Glide.with(context).load(url);
        builder.placeholder(defaultImage);
        builder.error(defaultImage);
        builder.into(new GlideImageTarget(imageView));
    }
}
