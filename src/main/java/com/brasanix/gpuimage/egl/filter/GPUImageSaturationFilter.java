package com.brasanix.gpuimage.egl.filter;

import android.graphics.ColorMatrix;

/**
 * Makes colours stronger (above 1) or greyer (below 1, 0 is black and white).
 */
public class GPUImageSaturationFilter extends GPUImageFilter {

    private float saturation = 1f;

    public void setSaturation(float saturation) {
        this.saturation = saturation;
    }

    @Override
    public void applyTo(ColorMatrix matrix) {
        ColorMatrix change = new ColorMatrix();
        change.setSaturation(saturation);
        matrix.postConcat(change);
    }
}
