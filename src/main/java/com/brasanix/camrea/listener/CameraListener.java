package com.brasanix.camrea.listener;

/**
 * What the user asks of the beauty camera through its controls.
 */
public interface CameraListener {
    void takePictures();

    void recordShort();

    void recordStart();

    void recordEnd();

    void setFlashRes(int flashId);

    void openAlbum();

    void closeCamera();

    void openNight(boolean isNight);

    void switchCamera();

    void openBeautyCamera(boolean isBeautyCamera);
}
