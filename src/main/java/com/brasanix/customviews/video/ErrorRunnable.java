package com.brasanix.customviews.video;

import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerManager;

/**
 * Tells the player view on screen, on the main thread, that an error happened (what, extra).
 */
class ErrorRunnable implements Runnable {

    final IjkVideoPlayer player;
    final int what;
    final int extra;

    ErrorRunnable(IjkVideoPlayer player, int what, int extra) {
        this.player = player;
        this.what = what;
        this.extra = extra;
    }

    @Override
    public void run() {
        JZVideoPlayer current = JZVideoPlayerManager.getCurrentJzvd();
        if (current != null) {
            current.onError(what, extra);
        }
    }
}
