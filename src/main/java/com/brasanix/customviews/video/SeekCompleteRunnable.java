package com.brasanix.customviews.video;

import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerManager;

/**
 * Tells the player view on screen, on the main thread, that a seek finished.
 */
class SeekCompleteRunnable implements Runnable {

    final IjkVideoPlayer player;

    SeekCompleteRunnable(IjkVideoPlayer player) {
        this.player = player;
    }

    @Override
    public void run() {
        JZVideoPlayer current = JZVideoPlayerManager.getCurrentJzvd();
        if (current != null) {
            current.onSeekComplete();
        }
    }
}
