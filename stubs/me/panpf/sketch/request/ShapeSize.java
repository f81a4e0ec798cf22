/*
 * Stand-in for ShapeSize of Sketch 2.x (not served by the registry): the size an image is shown
 * at, cut to it with its scale type.
 */
package me.panpf.sketch.request;

import android.widget.ImageView;

public class ShapeSize extends Resize {
    public ShapeSize(int width, int height, ImageView.ScaleType scaleType) {
        super(width, height, scaleType);
    }
}
