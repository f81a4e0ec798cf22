package com.brasanix.gpuimage.util;

/**
 * A quarter turn of a picture, clockwise.
 */
public enum Rotation {
    NORMAL, ROTATION_90, ROTATION_180, ROTATION_270;

    public int degrees() {
        return ordinal() * 90;
    }
}
