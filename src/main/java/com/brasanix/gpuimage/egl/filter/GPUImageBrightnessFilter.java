/*
 * Adds brightness times 255 to red, green and blue and leaves alpha alone. For example, 0.2 adds
 * 51, and each channel is clamped to 0 to 255.
 */
package com.brasanix.gpuimage.egl.filter;

import android.graphics.ColorMatrix;

/**
 * Lightens (up to 1) or darkens (down to -1) the picture.
 */
public class GPUImageBrightnessFilter extends GPUImageFilter {

    private float brightness;

    public void setBrightness(float brightness) {
        this.brightness = brightness;
    }

    @Override
    public void applyTo(ColorMatrix matrix) {
        float shift = brightness * 255;
        matrix.postConcat(new ColorMatrix(new float[]{
                1, 0, 0, 0, shift,
                0, 1, 0, 0, shift,
                0, 0, 1, 0, shift,
                0, 0, 0, 1, 0}));
    }
}
