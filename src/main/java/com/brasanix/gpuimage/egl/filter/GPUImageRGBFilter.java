/*
 * The array needs at least three entries; alpha is always kept. For example, {1, 0.5f, 1} halves
 * green.
 */
package com.brasanix.gpuimage.egl.filter;

import android.graphics.ColorMatrix;

/**
 * Scales each of red, green and blue (1 keeps it).
 */
public class GPUImageRGBFilter extends GPUImageFilter {

    private float[] rgb = {1f, 1f, 1f};

    public void setRgb(float[] rgb) {
        this.rgb = rgb;
    }

    @Override
    public void applyTo(ColorMatrix matrix) {
        ColorMatrix change = new ColorMatrix();
        change.setScale(rgb[0], rgb[1], rgb[2], 1f);
        matrix.postConcat(change);
    }
}
