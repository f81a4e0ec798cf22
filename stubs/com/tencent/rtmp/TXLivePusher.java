/* Stand-in for the Tencent live SDK's pusher. The SDK is not served, and a push needs a camera, an
   encoder and a streaming server, none of which is here: the preview shows nothing, and a push to
   a URL reports through the listener, on the main thread, that it began and, when stopped, that it
   ended; no stream goes out. */
package com.tencent.rtmp;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.tencent.rtmp.ui.TXCloudVideoView;

public class TXLivePusher {
    private ITXLivePushListener listener;
    private String pushUrl;

    public TXLivePusher(Context context) {
    }

    public void setPushListener(ITXLivePushListener listener) {
        this.listener = listener;
    }

    /** There is no camera: the view stays empty. */
    public void startCameraPreview(TXCloudVideoView view) {
    }

    public void stopCameraPreview(boolean clearLastFrame) {
    }

    /** There is no camera to switch. */
    public void switchCamera() {
    }

    /** There is no picture: the beauty settings change nothing. */
    public boolean setBeautyFilter(int style, int beautyLevel, int whiteningLevel, int ruddyLevel) {
        return true;
    }

    public boolean setFaceSlimLevel(int level) {
        return true;
    }

    public boolean setEyeScaleLevel(int level) {
        return true;
    }

    /** 0 when the push starts, -1 without a URL. */
    public int startPusher(String url) {
        if (TextUtils.isEmpty(url)) {
            return -1;
        }
        pushUrl = url;
        report(TXLiveConstants.PUSH_EVT_PUSH_BEGIN, "push to " + url + " began");
        return 0;
    }

    public void stopPusher() {
        if (pushUrl != null) {
            report(TXLiveConstants.PUSH_EVT_PUSH_END, "push to " + pushUrl + " ended");
            pushUrl = null;
        }
    }

    public boolean isPushing() {
        return pushUrl != null;
    }

    private void report(final int event, String description) {
        final ITXLivePushListener target = listener;
        if (target == null) {
            return;
        }
        final Bundle param = new Bundle();
        param.putString(TXLiveConstants.EVT_DESCRIPTION, description);
        new Handler(Looper.getMainLooper()).post(() -> target.onPushEvent(event, param));
    }
}
