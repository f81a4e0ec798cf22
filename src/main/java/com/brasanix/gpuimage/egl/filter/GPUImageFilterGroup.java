/*
 * Lets each member add its matrix in list order. Order matters, so contrast then brightness
 * differs from the reverse, and an empty list leaves the matrix unchanged.
 */
package com.brasanix.gpuimage.egl.filter;

import android.graphics.ColorMatrix;

import java.util.ArrayList;
import java.util.List;

/**
 * Several filters applied one after the other, in their order.
 */
public class GPUImageFilterGroup extends GPUImageFilter {

    private final List<GPUImageFilter> filters;

    public GPUImageFilterGroup() {
        this(new ArrayList<GPUImageFilter>());
    }

    public GPUImageFilterGroup(List<GPUImageFilter> filters) {
        this.filters = filters;
    }

    /**
     * Returns the live list, so changes to it take effect on the next applyTo.
     */
    public List<GPUImageFilter> getFilters() {
        return filters;
    }

    @Override
    public void applyTo(ColorMatrix matrix) {
        for (GPUImageFilter filter : filters) {
            filter.applyTo(matrix);
        }
    }
}
