package com.brasanix.gpuimage;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

/*
 * Stand-in for the camera preview surface: the camera device and its GL preview can't run here
 * (see GPUCameraRecorder), so this view shows the dark frame of a camera that sees nothing. A tap
 * goes to the touch listener (tap to focus), as on the real surface.
 */
public class GPUImageCameraView extends View {

    private TouchListener touchListener;

    public GPUImageCameraView(Context context) {
        super(context);
        setBackgroundColor(0xFF202020);
    }

    public void setTouchListener(TouchListener touchListener) {
        this.touchListener = touchListener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN && touchListener != null) {
            touchListener.onTouch(event, getWidth(), getHeight());
        }
        return true;
    }

    /** The preview stops drawing; nothing is drawing here. */
    public void onPause() {
    }

    public interface TouchListener {
        void onTouch(MotionEvent event, int surfaceViewWidth, int surfaceViewHeight);
    }
}
