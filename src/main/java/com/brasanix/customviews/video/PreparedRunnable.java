package com.brasanix.customviews.video;

import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerManager;

/**
 * Tells the player view on screen, on the main thread, that the player is prepared.
 */
class PreparedRunnable implements Runnable {

    final IjkVideoPlayer player;

    PreparedRunnable(IjkVideoPlayer player) {
        this.player = player;
    }

    @Override
    public void run() {
        JZVideoPlayer current = JZVideoPlayerManager.getCurrentJzvd();
        if (current != null) {
            current.onPrepared();
        }
    }
}
