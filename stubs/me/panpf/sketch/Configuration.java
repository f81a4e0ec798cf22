/*
 * Stand-in for Configuration of Sketch 2.x (not served by the registry): the shared disk cache
 * and the size calculator.
 */
package me.panpf.sketch;

import android.content.Context;

import me.panpf.sketch.cache.DiskCache;
import me.panpf.sketch.decode.ImageSizeCalculator;

public class Configuration {
    private final Context context;
    private final DiskCache diskCache;
    private ImageSizeCalculator sizeCalculator = new ImageSizeCalculator();

    Configuration(Context context) {
        this.context = context;
        diskCache = new DiskCache(context);
    }

    public Context getContext() {
        return context;
    }

    public DiskCache getDiskCache() {
        return diskCache;
    }

    public ImageSizeCalculator getSizeCalculator() {
        return sizeCalculator;
    }

    public Configuration setSizeCalculator(ImageSizeCalculator sizeCalculator) {
        this.sizeCalculator = sizeCalculator;
        return this;
    }
}
