/* Stand-in for Tencent's TUIKit (not served): image loading through Glide. */
package com.tencent.qcloud.tim.uikit.component.picture.imageEngine.impl;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

/**
 * Loads a URL into an image view with Glide, either circle-cropped or with 10-pixel rounded
 * corners; a null view does nothing.
 */
public class GlideEngine {
    public static void loadAvatar(ImageView view, String url) {
        if (view != null) {
            Glide.with(view).load(url).apply(RequestOptions.circleCropTransform()).into(view);
        }
    }

    public static void loadCornerImage(ImageView view, String url) {
        if (view != null) {
            Glide.with(view).load(url).apply(RequestOptions.bitmapTransform(new RoundedCorners(10))).into(view);
        }
    }

    public static void loadCornerImage(ImageView view, String url, int width, int height) {
        if (view != null) {
            Glide.with(view).load(url).apply(RequestOptions.bitmapTransform(new RoundedCorners(10)).override(width, height)).into(view);
        }
    }
}
