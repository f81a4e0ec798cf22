/*
 * Stand-in for IjkMediaPlayer of ijkplayer 0.8 (tv.danmaku.ijk.media.player): the registry does
 * not serve it and its native decoder cannot load here. A player that shows nothing and decodes
 * nothing: prepareAsync reports prepared on the main thread, the clock runs while it plays, a
 * seek moves it and reports done. Its options are taken and have nothing to tune.
 */
package tv.danmaku.ijk.media.player;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Surface;

import java.io.IOException;

/**
 * Unlike ijkplayer, which decodes through its native library and draws on the given surface, this
 * stub keeps only a clock: position plus, while playing, the time since startedAt; setSurface,
 * setLooping and both setOption forms change nothing.
 */
public class IjkMediaPlayer implements IMediaPlayer {
    public static final int OPT_CATEGORY_FORMAT = 1;
    public static final int OPT_CATEGORY_CODEC = 2;
    public static final int OPT_CATEGORY_PLAYER = 4;

    private final Handler main = new Handler(Looper.getMainLooper());
    private String dataSource;
    private boolean playing;
    private long position;
    private long startedAt;
    private OnPreparedListener onPreparedListener;
    private OnSeekCompleteListener onSeekCompleteListener;

    public void setOption(int category, String name, long value) {
    }

    public void setOption(int category, String name, String value) {
    }

    public void setDataSource(String path) throws IOException {
        if (path == null || path.isEmpty()) {
            throw new IOException("no data source");
        }
        dataSource = path;
    }

    public void prepareAsync() {
        if (dataSource == null) {
            throw new IllegalStateException("no data source");
        }
        main.post(() -> {
            if (onPreparedListener != null && dataSource != null) {
                onPreparedListener.onPrepared(this);
            }
        });
    }

    public void start() {
        if (!playing) {
            playing = true;
            startedAt = SystemClock.uptimeMillis();
        }
    }

    public void pause() {
        position = getCurrentPosition();
        playing = false;
    }

    public void stop() {
        pause();
    }

    public boolean isPlaying() {
        return playing;
    }

    public void seekTo(long msec) {
        position = msec;
        startedAt = SystemClock.uptimeMillis();
        main.post(() -> {
            if (onSeekCompleteListener != null) {
                onSeekCompleteListener.onSeekComplete(this);
            }
        });
    }

    public long getCurrentPosition() {
        return playing ? position + SystemClock.uptimeMillis() - startedAt : position;
    }

    /** Nothing is decoded, so the length is unknown: 0. */
    public long getDuration() {
        return 0;
    }

    @Override
    public int getVideoWidth() {
        return 0;
    }

    @Override
    public int getVideoHeight() {
        return 0;
    }

    public void reset() {
        playing = false;
        position = 0;
        dataSource = null;
    }

    public void release() {
        reset();
        main.removeCallbacksAndMessages(null);
    }

    public void setSurface(Surface surface) {
    }

    public void setLooping(boolean looping) {
    }

    public void setAudioStreamType(int streamType) {
    }

    public void setScreenOnWhilePlaying(boolean screenOn) {
    }

    public void setOnPreparedListener(OnPreparedListener listener) {
        onPreparedListener = listener;
    }

    public void setOnSeekCompleteListener(OnSeekCompleteListener listener) {
        onSeekCompleteListener = listener;
    }

    /**
     * The size, completion, error, info, buffering and timed-text listeners are dropped here, so
     * none is ever called, whereas ijkplayer calls them as playback reaches those events.
     */
    public void setOnVideoSizeChangedListener(OnVideoSizeChangedListener listener) {
    }

    public void setOnCompletionListener(OnCompletionListener listener) {
    }

    public void setOnErrorListener(OnErrorListener listener) {
    }

    public void setOnInfoListener(OnInfoListener listener) {
    }

    public void setOnBufferingUpdateListener(OnBufferingUpdateListener listener) {
    }

    public void setOnTimedTextListener(OnTimedTextListener listener) {
    }
}
