/*
 * Stand-in for ImageShaper of Sketch 2.x (not served by the registry): the outline a bitmap is
 * shown in.
 */
package me.panpf.sketch.shaper;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

public interface ImageShaper {
    Drawable shape(Resources resources, Bitmap bitmap);
}
