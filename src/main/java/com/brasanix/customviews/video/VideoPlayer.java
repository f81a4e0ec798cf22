package com.brasanix.customviews.video;

import android.content.Context;
import android.util.AttributeSet;

import cn.jzvd.JZVideoPlayerStandard;

/**
 * The player view of the video screen: the standard player, which also tells a listener when the
 * video starts playing and when it has played to its end.
 */
public class VideoPlayer extends JZVideoPlayerStandard {

    private OnPlayStateListener playStateListener;

    public VideoPlayer(Context context) {
        super(context);
    }

    public VideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnPlayStateListener(OnPlayStateListener listener) {
        playStateListener = listener;
    }

    @Override
    public void onStatePlaying() {
        super.onStatePlaying();
        if (playStateListener != null) {
            playStateListener.onPlaying();
        }
    }

    @Override
    public void onStateAutoComplete() {
        super.onStateAutoComplete();
        if (playStateListener != null) {
            playStateListener.onComplete();
        }
    }

    public interface OnPlayStateListener {
        void onPlaying();

        void onComplete();
    }
}
