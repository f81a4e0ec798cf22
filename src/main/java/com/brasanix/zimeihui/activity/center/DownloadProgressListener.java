/*
 * Forwards download progress from UpdateDownloader to the progress bar of the owning
 * VersionUpdateActivity. The value is passed through unchanged, so its scale must match the bar's
 * maximum.
 */
package com.brasanix.zimeihui.activity.center;

import com.fensato.www.update.UpdateDownloader;

class DownloadProgressListener implements UpdateDownloader.ProgressListener {

    final VersionUpdateActivity activity;

    DownloadProgressListener(VersionUpdateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgress(int progress) {
        activity.progressBar.setProgress(progress);

    }
}
