package com.brasanix.camrea.listener;

/**
 * What the capture button tells: a tap took a picture, a hold recorded (too short, or for how
 * long), or recording failed.
 */
public interface RecordListener {
    void takePictures();

    void recordShort(long time);

    void recordStart();

    void recordEnd(long time);

    void recordError();
}
