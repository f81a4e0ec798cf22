/*
 * Stand-in for SketchUtils of Sketch 2.x (not served by the registry).
 */
package me.panpf.sketch.util;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;

public class SketchUtils {

    /** The drawable a layered drawable shows on top, or the drawable itself. */
    public static Drawable getLastDrawable(Drawable drawable) {
        while (drawable instanceof LayerDrawable && ((LayerDrawable) drawable).getNumberOfLayers() > 0) {
            LayerDrawable layers = (LayerDrawable) drawable;
            drawable = layers.getDrawable(layers.getNumberOfLayers() - 1);
        }
        return drawable;
    }
}
