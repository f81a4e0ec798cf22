package com.brasanix.gpuimage.camerarecorder;

/**
 * Hears what the camera recorder does.
 */
public interface CameraRecordListener {
    void onGetFlashSupport(boolean flashSupport);

    void onRecordComplete();

    void onRecordStart();

    void onError(Exception exception);

    void onCameraThreadFinish();
}
