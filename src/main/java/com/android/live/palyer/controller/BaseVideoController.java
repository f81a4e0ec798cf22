package com.android.live.palyer.controller;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.android.live.palyer.player.MediaPlayerControl;

/**
 * The controls over a video view: a layout of the subclass's, told each change of the playback
 * (setPlayState), with the progress shown each second while it plays (setProgress).
 */
public abstract class BaseVideoController extends FrameLayout {

    protected View mControllerView;
    protected MediaPlayerControl mMediaPlayer;
    protected boolean mIsLocked;

    /** Shows the progress, again at the next whole second while playing. */
    protected Runnable mShowProgress = new Runnable() {
        @Override
        public void run() {
            int position = setProgress();
            if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
                postDelayed(mShowProgress, 1000 - position % 1000);
            }
        }
    };

    public BaseVideoController(@NonNull Context context) {
        this(context, null);
    }

    public BaseVideoController(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseVideoController(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    protected abstract int getLayoutId();

    protected void initView() {
        mControllerView = LayoutInflater.from(getContext()).inflate(getLayoutId(), this);
    }

    public void setMediaPlayer(MediaPlayerControl mediaPlayer) {
        mMediaPlayer = mediaPlayer;
    }

    /** Told each change of the playback (IjkVideoView's STATE_ values). */
    public void setPlayState(int playState) {
    }

    /** Shows the progress; answers the position in milliseconds. */
    protected int setProgress() {
        return 0;
    }

    protected void doPauseResume() {
        if (mMediaPlayer.isPlaying()) {
            mMediaPlayer.pause();
        } else {
            mMediaPlayer.start();
        }
    }

    /** Shows the controls. */
    public void show() {
        setVisibility(VISIBLE);
    }
}
