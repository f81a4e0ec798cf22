package com.brasanix.customviews.clipping;

import android.graphics.Bitmap;
import android.support.annotation.NonNull;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

/**
 * Creates instances of a class through its default constructor, or through a constructor
 * taking a {@link Bitmap.Config} when one is given.
 */
public class InstanceFactory<T> implements DecoderFactory<T> {

    private final Class<? extends T> instanceClass;
    private final Bitmap.Config bitmapConfig;

    /**
     * Use the default constructor.
     */
    public InstanceFactory(@NonNull Class<? extends T> instanceClass) {
        this(instanceClass, null);
    }

    /**
     * Use a constructor taking a {@link Bitmap.Config}.
     */
    public InstanceFactory(@NonNull Class<? extends T> instanceClass, Bitmap.Config bitmapConfig) {
        this.instanceClass = instanceClass;
        this.bitmapConfig = bitmapConfig;
    }

    /**
     * A null config uses the no-argument constructor. Otherwise the class needs a public
     * constructor taking Bitmap.Config, or NoSuchMethodException is thrown.
     */
    @NonNull
    @Override
    public T create() throws IllegalAccessException, java.lang.InstantiationException, NoSuchMethodException, InvocationTargetException {
        if (bitmapConfig == null) {
            return instanceClass.newInstance();
        }else{
            // getConstructor finds public constructors only.
            Constructor<? extends T> constructor = instanceClass.getConstructor(Bitmap.Config.class);
            return constructor.newInstance(bitmapConfig);
        }
    }

}
