/*
 * Wraps an IjkMediaPlayer behind the MediaPlayerControl calls that a controller uses. start builds
 * the player lazily from the stored address and prepares it asynchronously. The player's callbacks
 * and each control method move mCurrentPlayState through setPlayState, which pushes every change
 * to the attached controller and then to each listener. Full screen is a separate flag that only
 * turns the activity's orientation and notifies listeners with the PLAYER_ values. setUrl and
 * setLooping must come before the first start, since they are read only when the player is built.
 */
package com.android.live.palyer.player;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.android.live.palyer.controller.BaseVideoController;
import com.android.live.palyer.listener.OnVideoViewStateChangeListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

/**
 * A video view over the ijk player: it plays the address it is given, shows its controller over
 * the picture and tells the controller and its listeners each change of the playback.
 */
public class IjkVideoView extends FrameLayout implements MediaPlayerControl {

    /**
     * These play states are handed to setPlayState and its receivers. The PLAYER_ values below use
     * a separate range, so the two kinds never share a number.
     */
    public static final int STATE_ERROR = -1;
    public static final int STATE_IDLE = 0;
    public static final int STATE_PREPARING = 1;
    public static final int STATE_PREPARED = 2;
    public static final int STATE_PLAYING = 3;
    public static final int STATE_PAUSED = 4;
    public static final int STATE_PLAYBACK_COMPLETED = 5;

    public static final int PLAYER_NORMAL = 10;
    public static final int PLAYER_FULL_SCREEN = 11;

    private IjkMediaPlayer mMediaPlayer;
    private BaseVideoController mVideoController;
    private final List<OnVideoViewStateChangeListener> mListeners = new ArrayList<>();
    private String mUrl;
    private boolean mLooping;
    private boolean mFullScreen;
    private int mBufferedPercentage;
    /**
     * Holds the last state reported rather than a query of the player, and isPlaying and start
     * decide from this value.
     */
    private int mCurrentPlayState = STATE_IDLE;

    public IjkVideoView(Context context) {
        super(context);
    }

    public IjkVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setUrl(String url) {
        mUrl = url;
    }

    public void setLooping(boolean looping) {
        mLooping = looping;
    }

    /** The picture's fit in the view; the stand-in player draws no picture to fit. */
    public void setScreenScale(int screenScale) {
    }

    /** Puts the controller over the picture, or takes it away with null. */
    public void setVideoController(BaseVideoController controller) {
        if (mVideoController != null) {
            removeView(mVideoController);
        }
        mVideoController = controller;
        if (controller != null) {
            controller.setMediaPlayer(this);
            // The controller fills the whole view so it lies over the picture.
            addView(controller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            // Sends the current state at once, so a controller attached mid-playback shows the
            // right controls, for example a hidden cover while playing.
            controller.setPlayState(mCurrentPlayState);
        }
    }

    public void addOnVideoViewStateChangeListener(OnVideoViewStateChangeListener listener) {
        mListeners.add(listener);
    }

    /** Prepares the address and plays it once prepared; a paused playback goes on. */
    @Override
    public void start() {
        // When paused or finished, the existing player goes on from where it is, with no new
        // preparation.
        if (mCurrentPlayState == STATE_PAUSED || mCurrentPlayState == STATE_PLAYBACK_COMPLETED) {
            mMediaPlayer.start();
            setPlayState(STATE_PLAYING);
            return;
        }
        // A player already exists while preparing or playing, so a second start does nothing and
        // no second player is created.
        if (mMediaPlayer != null) {
            return;
        }
        mMediaPlayer = new IjkMediaPlayer();
        mMediaPlayer.setLooping(mLooping);
        mMediaPlayer.setOnPreparedListener(new IMediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(IMediaPlayer mp) {
                setPlayState(STATE_PREPARED);
                // Prepared and playing are both reported, in that order, so receivers see each
                // step.
                mMediaPlayer.start();
                setPlayState(STATE_PLAYING);
            }
        });
        mMediaPlayer.setOnCompletionListener(new IMediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(IMediaPlayer mp) {
                setPlayState(STATE_PLAYBACK_COMPLETED);
            }
        });
        mMediaPlayer.setOnBufferingUpdateListener(new IMediaPlayer.OnBufferingUpdateListener() {
            @Override
            public void onBufferingUpdate(IMediaPlayer mp, int percent) {
                mBufferedPercentage = percent;
            }
        });
        try {
            mMediaPlayer.setDataSource(mUrl);
        } catch (IOException e) {
            // The failed player is released and cleared, so a later start builds a fresh one.
            mMediaPlayer.release();
            mMediaPlayer = null;
            setPlayState(STATE_ERROR);
            return;
        }
        mMediaPlayer.prepareAsync();
        // Preparing is reported after prepareAsync returns, and the prepared callback comes later.
        setPlayState(STATE_PREPARING);
    }

    @Override
    public void pause() {
        if (isPlaying()) {
            mMediaPlayer.pause();
            setPlayState(STATE_PAUSED);
        }
    }

    public void resume() {
        if (mCurrentPlayState == STATE_PAUSED) {
            // Goes through start's first branch, which resumes the existing player.
            start();
        }
    }

    /** Plays again, from the beginning when resetPosition. */
    public void replay(boolean resetPosition) {
        // Without a player this is a full start from the address, and resetPosition has no effect.
        if (mMediaPlayer == null) {
            start();
            return;
        }
        if (resetPosition) {
            mMediaPlayer.seekTo(0);
        }
        mMediaPlayer.start();
        setPlayState(STATE_PLAYING);
    }

    public void release() {
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
            // Idle is reported only when a player existed, and the next start prepares from
            // scratch.
            setPlayState(STATE_IDLE);
        }
    }

    @Override
    public boolean isPlaying() {
        return mMediaPlayer != null && mCurrentPlayState == STATE_PLAYING;
    }

    @Override
    public long getDuration() {
        // Without a player both times are 0, and StandardVideoController treats a duration of 0 as
        // nothing to show.
        return mMediaPlayer == null ? 0 : mMediaPlayer.getDuration();
    }

    @Override
    public long getCurrentPosition() {
        return mMediaPlayer == null ? 0 : mMediaPlayer.getCurrentPosition();
    }

    @Override
    public void seekTo(long pos) {
        if (mMediaPlayer != null) {
            mMediaPlayer.seekTo(pos);
        }
    }

    @Override
    public int getBufferedPercentage() {
        return mBufferedPercentage;
    }

    /** The decoded picture's width and height; 0 while there is none. */
    public int[] getVideoSize() {
        return mMediaPlayer == null ? new int[]{0, 0} : new int[]{mMediaPlayer.getVideoWidth(), mMediaPlayer.getVideoHeight()};
    }

    /** Full screen turns the screen to landscape. */
    @Override
    public void startFullScreen() {
        setFullScreen(true, ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, PLAYER_FULL_SCREEN);
    }

    @Override
    public void stopFullScreen() {
        setFullScreen(false, ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, PLAYER_NORMAL);
    }

    private void setFullScreen(boolean fullScreen, int orientation, int playerState) {
        // Asking for the current mode again changes nothing and notifies no one.
        if (mFullScreen == fullScreen) {
            return;
        }
        mFullScreen = fullScreen;
        // The orientation changes only when the view's context is an Activity.
        if (getContext() instanceof Activity) {
            ((Activity) getContext()).setRequestedOrientation(orientation);
        }
        // The controller is not told here; LiveStandardVideoController updates its own views when
        // it starts or stops full screen.
        for (OnVideoViewStateChangeListener listener : mListeners) {
            listener.onPlayerStateChanged(playerState);
        }
    }

    @Override
    public boolean isFullScreen() {
        return mFullScreen;
    }

    /** A locked controller takes no touches; the view itself is unchanged. */
    @Override
    public void setLock(boolean isLocked) {
    }

    /** Back leaves full screen first; true when it did. */
    public boolean onBackPressed() {
        if (mFullScreen) {
            stopFullScreen();
            return true;
        }
        return false;
    }

    private void setPlayState(int playState) {
        mCurrentPlayState = playState;
        // The controller is told first, then the listeners in the order they were added.
        if (mVideoController != null) {
            mVideoController.setPlayState(playState);
        }
        for (OnVideoViewStateChangeListener listener : mListeners) {
            listener.onPlayStateChanged(playState);
        }
    }
}
