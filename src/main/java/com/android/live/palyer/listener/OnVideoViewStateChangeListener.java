package com.android.live.palyer.listener;

/**
 * Told when the video view changes: playerState is its size (normal or full screen), playState
 * where the playback is (see IjkVideoView's STATE_ values).
 */
public interface OnVideoViewStateChangeListener {
    void onPlayerStateChanged(int playerState);

    void onPlayStateChanged(int playState);
}
