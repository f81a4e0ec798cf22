/*
 * Scales each colour around 128, which stays fixed: with contrast 2, 128 becomes 256 − 128 = 128,
 * while 200 becomes 400 − 128 = 272, clamped to 255.
 */
package com.brasanix.gpuimage.egl.filter;

import android.graphics.ColorMatrix;

/**
 * Spreads the colours away from (above 1) or towards (below 1) middle grey.
 */
public class GPUImageContrastFilter extends GPUImageFilter {

    private float contrast = 1f;

    public void setContrast(float contrast) {
        this.contrast = contrast;
    }

    @Override
    public void applyTo(ColorMatrix matrix) {
        float shift = 128 * (1 - contrast);
        matrix.postConcat(new ColorMatrix(new float[]{
                contrast, 0, 0, 0, shift,
                0, contrast, 0, 0, shift,
                0, 0, contrast, 0, shift,
                0, 0, 0, 1, 0}));
    }
}
