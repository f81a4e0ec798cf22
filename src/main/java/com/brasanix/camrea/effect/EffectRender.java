/*
 * Turns an EffectDescription into a GPU filter chain. Each filter description becomes a filter
 * instance created by reflection from its class name. That instance is then configured by invoking
 * the setter methods named in its parameters. The instances are grouped, in order, into one
 * GPUImageFilterGroup. A renderer must be supplied through setGPUImageRenderer before
 * applyEffectWithFullFilePath is called, because that method installs the group on that renderer.
 */
package com.brasanix.camrea.effect;

import android.graphics.Bitmap;

import com.brasanix.gpuimage.GPUImageHandler;
import com.brasanix.gpuimage.GPUImageRenderer;
import com.brasanix.gpuimage.egl.filter.GPUImageFilter;
import com.brasanix.gpuimage.egl.filter.GPUImageFilterGroup;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;

public class EffectRender {
    private GPUImageFilterGroup gpuFilterGroup = null;
    private Bitmap filteredImage;
    private EffectDescription effectDescription;
    private GPUImageHandler imageHandler;
    private Bitmap originalImage;

    GPUImageRenderer gpuImage = null;
    private static String packageName = "com.brasanix.gpuimage.egl.filter.";

    public EffectRender(EffectDescription effectDescription) throws ClassNotFoundException, NoSuchMethodException, InstantiationException, IllegalAccessException, InvocationTargetException {
        this.effectDescription = effectDescription;
        // Starts with an empty group, so getFilterGroup returns a group even when createFilters
        // returns false for a null or filter-less description.
        this.gpuFilterGroup = new GPUImageFilterGroup();
        createFilters();
    }

    private boolean createFilters() throws ClassNotFoundException, NoSuchMethodException, InstantiationException, IllegalAccessException, InvocationTargetException {
        if (effectDescription == null || effectDescription.filterCount() == 0) {
            return false;
        }

        ArrayList<GPUImageFilter> filters = new ArrayList<GPUImageFilter>();
        for (FilterDescription filterDescription: effectDescription.getFilterList()) {
            GPUImageFilter filter = createFilter(filterDescription);
            filters.add(filter);
        }
        // List order becomes the group's order, matching the order of the effect's "actl" entries.
        this.gpuFilterGroup = new GPUImageFilterGroup(filters);

        return true;
    }

    private GPUImageFilter createFilter(FilterDescription filterDescription) throws ClassNotFoundException, IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException {
        // klass must be a simple class name in packageName with a public no-argument constructor.
        // For example, "Foo" loads com.brasanix.gpuimage.egl.filter.Foo.
        Class classFilter = Class.forName(packageName + filterDescription.getKlass());
        GPUImageFilter filter = (GPUImageFilter) classFilter.newInstance();
        if (filter == null) {
            return null;
        }

        // Each param's type selects the setter signature. Uniform takes a float, Boolean takes a
        // boolean, and Vec3, Point, Matrix4X4 and Color take a float array. Any other type is
        // skipped. If no setter matches that signature, NoSuchMethodException propagates out of
        // the constructor.
        for (FilterDescriptionParam param: filterDescription.getParams()) {
            if ("Uniform".equals(param.type)){
                Method method = classFilter.getMethod(param.method, float.class);
                // The stored double is narrowed to float, so 0.1 becomes the nearest float, about
                // 0.100000001.
                method.invoke(filter, (float) param.value);
            } else if ("Vec3".equals(param.type)) {
                Method method = classFilter.getMethod(param.method, float[].class);
                // The array is the only element of the argument array, so the setter receives it
                // as its single float[] argument.
                method.invoke(filter, new Object[] {param.vec3f});
            } else if ("Point".equals(param.type)) {
                Method method = classFilter.getMethod(param.method, float[].class);
                method.invoke(filter, new Object[] {param.pointf});
            } else if ("Boolean".equals(param.type)) {
                Method method = classFilter.getMethod(param.method, boolean.class);
                method.invoke(filter, param.valueb);
            } else if ("Matrix4X4".equals(param.type)) {
                Method method = classFilter.getMethod(param.method, float[].class);
                method.invoke(filter, new Object[] {param.matrix4f});
            } else if ("Color".equals(param.type)) {
                Method method = classFilter.getMethod(param.method, float[].class);
                method.invoke(filter, new Object[] {param.colorf});
            }
        }

        return filter;
    }

    public void applyEffectWithFullFilePath(String fullFilePath) {
        this.gpuImage.setFilter(this.gpuFilterGroup);
    }

    public GPUImageFilter getFilterGroup() {
        return this.gpuFilterGroup;
    }

    public void setGPUImageRenderer(GPUImageRenderer gpuImage) {
        this.gpuImage = gpuImage;
    }

    public void setImageHandler(GPUImageHandler imageHandler) {
        this.imageHandler = imageHandler;
    }

    public EffectDescription getEffectDescription() {
        return this.effectDescription;
    }
}
