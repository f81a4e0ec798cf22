package com.brasanix.customviews.clipping;

import java.lang.reflect.InvocationTargetException;

/**
 * Makes a new instance of what it stands for each time it is asked.
 */
public interface DecoderFactory<T> {
    T create() throws IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException;
}
