/*
 * Stand-in for ImageLoader of the youth banner 1.4 (not served by the registry): makes each page's
 * image view and shows a page's picture in it.
 */
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {

    public ImageView createImageView(Context context) {
        return new ImageView(context);
    }

    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
