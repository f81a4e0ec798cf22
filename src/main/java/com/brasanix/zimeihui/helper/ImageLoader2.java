package com.brasanix.zimeihui.helper;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.widget.ImageView;

import com.bumptech.glide.n;

public class ImageLoader2 {

    public static void load(Context context, String url, @DrawableRes int defaultImage, ImageView imageView) {
        // The same defaultImage is passed to both b_5 and a_9. The request runs into a new
        // GlideImageTarget.
        com.bumptech.glide.g<String> builder = n.b(context).a(url);
        builder.b_5(defaultImage);
        builder.a_9(defaultImage);
        builder.a(new GlideImageTarget(imageView));
    }
}
