package com.brasanix.gpuimage.camerarecorder;

import android.app.Activity;
import android.graphics.Bitmap;

import com.brasanix.gpuimage.GPUImageCameraView;
import com.brasanix.gpuimage.GPUImageHandler;
import com.brasanix.gpuimage.VideoFileInfo;
import com.brasanix.gpuimage.egl.filter.GPUImageFilter;
import com.brasanix.gpuimage.util.RotationUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;

/*
 * Stand-in for the camera device behind the beauty camera: no camera can be opened here. It
 * keeps the filter the preview would show, the flash and focus settings, and the record state;
 * a picture it takes is a plain grey frame of the preview's size, handed to the image handler
 * (which renders it through the chosen filter and saves it); a recording makes the video file,
 * empty, and ends as a recording does.
 */
public class GPUCameraRecorder {

    private final Activity activity;
    private final GPUImageCameraView cameraView;
    private final LensFacing lensFacing;
    private final CameraRecordListener listener;
    private GPUImageFilter filter;
    private VideoFileInfo videoInfo;
    private boolean started;
    private boolean flashOn;

    GPUCameraRecorder(Activity activity, GPUImageCameraView cameraView, LensFacing lensFacing, CameraRecordListener listener) {
        this.activity = activity;
        this.cameraView = cameraView;
        this.lensFacing = lensFacing;
        this.listener = listener;
        if (listener != null) {
            listener.onGetFlashSupport(lensFacing == LensFacing.BACK);
        }
    }

    /** The filter the preview shows and recordings use. */
    public void setFilter(GPUImageFilter filter) {
        this.filter = filter;
    }

    public GPUImageFilter getFilter() {
        return filter;
    }

    public void setVideoInfo(VideoFileInfo videoInfo) {
        this.videoInfo = videoInfo;
    }

    public void start() {
        started = true;
        if (listener != null) {
            listener.onRecordStart();
        }
    }

    public void stop() {
        if (!started) {
            return;
        }
        started = false;
        File file = new File(videoInfo.getFullFilePath());
        try {
            file.getParentFile().mkdirs();
            file.createNewFile();
        } catch (IOException e) {
            if (listener != null) {
                listener.onError(e);
            }
            return;
        }
        if (listener != null) {
            listener.onRecordComplete();
        }
    }

    public boolean isStarted() {
        return started;
    }

    public void switchFlashMode() {
        flashOn = !flashOn;
    }

    public void changeAutoFocus() {
    }

    public void changeManualFocusPoint(float x, float y, int width, int height) {
    }

    /** Takes a picture of the preview's size, turned as the phone is held. */
    public void takePicture(GPUImageHandler handler) {
        int width = Math.max(cameraView.getWidth(), 1);
        int height = Math.max(cameraView.getHeight(), 1);
        Bitmap frame = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        frame.eraseColor(0xFF808080);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        frame.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        handler.savePictureApplyImageFilter(jpeg.toByteArray(), RotationUtil.getCurrentRotation());
    }

    public void release() {
        started = false;
        if (listener != null) {
            listener.onCameraThreadFinish();
        }
    }
}
