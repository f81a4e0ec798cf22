/*
 * Collects the values for a GPUCameraRecorder and passes them to its package-private constructor.
 * The lens defaults to BACK, and the recorder reports flash support to the listener at
 * construction only when the lens is BACK. The listener is optional; without one, the recorder
 * skips its callbacks.
 */
package com.brasanix.gpuimage.camerarecorder;

import android.app.Activity;

import com.brasanix.gpuimage.GPUImageCameraView;

/**
 * Sets a camera recorder up: which camera, its preview view and who hears it.
 */
public class GPUCameraRecorderBuilder {

    private final Activity activity;
    private final GPUImageCameraView cameraView;
    private CameraRecordListener listener;
    private LensFacing lensFacing = LensFacing.BACK;

    public GPUCameraRecorderBuilder(Activity activity, GPUImageCameraView cameraView) {
        this.activity = activity;
        this.cameraView = cameraView;
    }

    public GPUCameraRecorderBuilder cameraRecordListener(CameraRecordListener listener) {
        this.listener = listener;
        return this;
    }

    public GPUCameraRecorderBuilder lensFacing(LensFacing lensFacing) {
        this.lensFacing = lensFacing;
        return this;
    }

    public GPUCameraRecorder build() {
        return new GPUCameraRecorder(activity, cameraView, lensFacing, listener);
    }
}
