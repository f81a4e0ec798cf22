/*
 * Turns FileDownloader events into messages on the activity's handler, so the UI work happens in
 * its handleMessage: 222 carries the saved file name in obj, 333 the progress in arg1, and 444
 * marks failure. When the handler is null, the event is dropped.
 */
package com.brasanix.customviews.video;

import android.os.Message;

import com.brasanix.customviews.utils.FileDownloader;

class VideoDownloadCallback implements FileDownloader.DownloadListener {
    final VideoPlayActivity activity;

    VideoDownloadCallback(VideoPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String fileName) {
        if (activity.handler != null) {
            Message message = new Message();
            message.what = 222;
            message.obj = fileName;
            activity.handler.sendMessage(message);
        }
    }

    @Override
    public void onProgress(int progress) {
        if (activity.handler != null) {
            Message message = new Message();
            message.what = 333;
            message.arg1 = progress;
            activity.handler.sendMessage(message);
        }
    }

    @Override
    public void onFailure() {
        if (activity.handler != null) {
            Message message = new Message();
            message.what = 444;
            activity.handler.sendMessage(message);
        }
    }
}
