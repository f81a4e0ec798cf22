/*
 * Reacts to player state: once playback starts it hides the thumbnail and loading bar, and on
 * completion it posts a VideoPlayCompleteEvent on the default EventBus, but only when isArticle is
 * true.
 */
package com.brasanix.customviews.video;

import android.view.View;

import com.brasanix.customviews.video.event.VideoPlayCompleteEvent;

import org.greenrobot.eventbus.EventBus;

class VideoPlayerStateListener implements VideoPlayer.OnPlayStateListener {
    final VideoPlayActivity activity;

    VideoPlayerStateListener(VideoPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPlaying() {
        activity.thumbImageView.setVisibility(View.GONE);
        activity.loadingBar.setVisibility(View.GONE);
    }

    @Override
    public void onComplete() {
        if (activity.isArticle) {
            VideoPlayCompleteEvent delMsg = new VideoPlayCompleteEvent();
            EventBus.getDefault().post(delMsg);
        }
    }
}
