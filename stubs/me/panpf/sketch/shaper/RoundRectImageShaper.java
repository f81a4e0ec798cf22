/*
 * Stand-in for RoundRectImageShaper of Sketch 2.x (not served by the registry): rounded corners.
 */
package me.panpf.sketch.shaper;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;

public class RoundRectImageShaper implements ImageShaper {
    private final float radius;

    public RoundRectImageShaper(float radius) {
        this.radius = radius;
    }

    @Override
    public Drawable shape(Resources resources, Bitmap bitmap) {
        RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(resources, bitmap);
        // One radius for every corner here; Sketch's shaper also takes radii per corner.
        drawable.setCornerRadius(radius);
        return drawable;
    }
}
