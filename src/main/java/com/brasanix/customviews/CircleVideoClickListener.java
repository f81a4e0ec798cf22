/*
 * Forwards a click on a CircleVideoView to its item listener, with the view's thumbnail ImageView
 * and its video and image URLs, unless the base SafeClickListener leaves clickId at -1.
 */
package com.brasanix.customviews;

import android.view.View;

import com.brasanix.tools.SafeClickListener;

class CircleVideoClickListener extends SafeClickListener {
    final CircleVideoView videoView;

    CircleVideoClickListener(CircleVideoView videoView) {
        super();
        this.videoView = videoView;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        if (clickId == -1)
            return;

        if (videoView.itemListener != null)
            videoView.itemListener.onCircleVideoItemClick(videoView, videoView.videoImage, videoView.videoUrl, videoView.imageUrl);
    }
}
