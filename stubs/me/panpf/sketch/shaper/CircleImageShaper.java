/*
 * Stand-in for CircleImageShaper of Sketch 2.x (not served by the registry): a round picture.
 */
package me.panpf.sketch.shaper;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;

public class CircleImageShaper implements ImageShaper {

    @Override
    public Drawable shape(Resources resources, Bitmap bitmap) {
        RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(resources, bitmap);
        drawable.setCircular(true);
        return drawable;
    }
}
