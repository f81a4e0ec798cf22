/*
 * Stand-in for Resize of Sketch 2.x (not served by the registry): the size an image is decoded
 * to at least, and then cut to with its scale type.
 */
package me.panpf.sketch.request;

import android.widget.ImageView;

public class Resize {
    private final int width;
    private final int height;
    private final ImageView.ScaleType scaleType;

    public Resize(int width, int height, ImageView.ScaleType scaleType) {
        this.width = width;
        this.height = height;
        this.scaleType = scaleType;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public ImageView.ScaleType getScaleType() {
        return scaleType;
    }
}
