package com.brasanix.gpuimage.camerarecorder;

/**
 * Which camera of the phone: the one on its back or the one facing the user.
 */
public enum LensFacing {
    BACK, FRONT
}
