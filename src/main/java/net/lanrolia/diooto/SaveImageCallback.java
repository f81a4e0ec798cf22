/*
 * Receives the outcome of a download started to save an image and reports each stage with a toast.
 * On completion it first tells the caller's listener, then decodes the cached file and saves it
 * under a timestamp name. Every failure path ends in the same failure toast.
 */
package net.lanrolia.diooto;

import android.content.Context;
import android.support.annotation.NonNull;

import com.brasanix.tools.util.ToastUtils;

import java.io.IOException;
import java.util.Date;

import me.panpf.sketch.request.CancelCause;
import me.panpf.sketch.request.ErrorCause;
import me.panpf.sketch.request.DownloadListener;
import me.panpf.sketch.request.DownloadResult;

/**
 * 功能描述： 保存图片监听器
 */
final class SaveImageCallback implements DownloadListener {
    final ImageFragment.OnDownloadListener callback;
    final Context context;
    final String url;

    SaveImageCallback(ImageFragment.OnDownloadListener callback, Context context, String url) {
        this.callback = callback;
        this.context = context;
        this.url = url;
    }

    @Override
    public void onStarted() {
        ToastUtils.showToast("开始下载");
    }

    @Override
    public void onCompleted(@NonNull DownloadResult result) {
        // The listener is notified before saving, so it fires even when the save then fails.
        if (callback != null) {
            callback.onDownloaded();
        }
        try {
            // The name is the current time in milliseconds. The last argument is 1 when the
            // lowercased URL contains ".gif", so "A.GIF" gives 1; otherwise it is 0.
            if (ImageFragment.saveImage(context, ImageFragment.decodeImage(result.getDiskCacheEntry().getFile()), "post", String.valueOf(new Date().getTime()), url.toLowerCase().contains(".gif") ? 1 : 0)) {
                ToastUtils.showToast("保存成功");
            } else {
                ToastUtils.showToast("保存失败");
            }
        } catch (IOException e) {
            // An IOException is printed and shows the failure toast.
            e.printStackTrace();
            ToastUtils.showToast("保存失败");
        }
    }

    @Override
    public void onError(@NonNull ErrorCause cause) {
        ToastUtils.showToast("保存失败");
    }

    @Override
    public void onCanceled(@NonNull CancelCause cause) {
        ToastUtils.showToast("图片下载取消");
    }
}
