package com.brasanix.gpuimage.egl.filter;

import android.graphics.ColorMatrix;

/**
 * An image filter. This one leaves the picture as it is; each kind of filter changes the colour
 * matrix the picture is drawn through.
 */
public class GPUImageFilter {

    /** Adds this filter's change of colours to the matrix. */
    public void applyTo(ColorMatrix matrix) {
    }
}
