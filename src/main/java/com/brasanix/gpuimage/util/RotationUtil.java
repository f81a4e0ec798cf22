package com.brasanix.gpuimage.util;

/**
 * How the phone is held now (0 upright, 90 sideways), as the orientation listener last saw it;
 * pictures taken are turned by it.
 */
public class RotationUtil {

    private static int currentRotation;

    public static void setCurrentRotation(int rotation) {
        currentRotation = rotation;
    }

    public static int getCurrentRotation() {
        return currentRotation;
    }
}
