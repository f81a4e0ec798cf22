/*
 * Starts saving the fragment's image when the download button is clicked, after first recording
 * the click with the analytics tracker.
 */
package net.lanrolia.diooto;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.lifecycle.Tracker;

/**
 * 下载按钮点击事件
 */
class DownloadClickListener implements View.OnClickListener {

    final ImageFragment fragment;

    DownloadClickListener(ImageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // Disabling the button stops repeated taps from starting another download.
        fragment.downloadButton.setClickable(false);
        Tracker.trackClick(fragment.getString(R.string.PostItemPage_download_picture));
        ImageFragment.downloadImage(fragment.getContext(), fragment.url, new DownloadCallback(this));
    }
}
