/*
 * Applies download messages on the handler's thread: 111 opens the download dialog, 333 shows
 * progress, 222 closes the dialog, has the media scanner index the file and toasts success, and
 * 444 closes the dialog and toasts failure; other codes are ignored.
 */
package com.brasanix.customviews.video;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;

import java.io.File;

import com.brasanix.tools.util.ToastUtils;

class VideoDownloadHandler extends Handler {
    final VideoPlayActivity activity;

    VideoDownloadHandler(VideoPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 111:
                activity.showDownloadDialog();
                break;
            case 333:
                int progress = msg.arg1;
                if (activity.progressText != null)
                    activity.progressText.setText(String.format("%d/100", progress));
                break;
            case 222:
                if (activity.downloadDialog != null)
                    activity.downloadDialog.dismiss();
                String fileName = (String) msg.obj;
                /* 把文件插入到系统图库 */
                Intent scanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                // The path from obj becomes a file URI in the scan broadcast so the media library
                // picks up the downloaded file.
                Uri uri = Uri.fromFile(new File(fileName));
                scanIntent.setData(uri);
                activity.sendBroadcast(scanIntent);
                ToastUtils.showToast("下载成功");
                break;
            case 444:
                if (activity.downloadDialog != null)
                    activity.downloadDialog.dismiss();
                ToastUtils.showToast("下载失败");
                break;
        }
    }
}
