package com.brasanix.customviews.video;

import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerManager;

/**
 * Tells the player view on screen, on the main thread, how much of the video is buffered.
 */
class BufferingUpdateRunnable implements Runnable {

    final IjkVideoPlayer player;
    final int percent;

    BufferingUpdateRunnable(IjkVideoPlayer player, int percent) {
        this.player = player;
        this.percent = percent;
    }

    @Override
    public void run() {
        JZVideoPlayer current = JZVideoPlayerManager.getCurrentJzvd();
        if (current != null) {
            current.setBufferProgress(percent);
        }
    }
}
