/*
 * Adapts an IjkMediaPlayer to the JZMediaInterface contract so the JZ video framework can drive
 * playback through it. prepare builds and configures a fresh player from currentDataSource and
 * registers this object as each of its listeners; the player's callbacks then land here and are
 * forwarded as small runnables to JZMediaManager's main-thread handler. Most control methods act
 * on the single mediaPlayer field and treat a missing player as a no-op or as position zero.
 * release stops, detaches and frees the player, so prepare must run again before playback can
 * resume.
 */
package com.brasanix.customviews.video;

import android.media.AudioManager;
import android.util.Log;
import android.view.Surface;

import java.io.IOException;

import cn.jzvd.JZMediaInterface;
import cn.jzvd.JZMediaManager;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;
import tv.danmaku.ijk.media.player.IjkTimedText;

public class IjkVideoPlayer extends JZMediaInterface implements IMediaPlayer.OnPreparedListener,
        IMediaPlayer.OnVideoSizeChangedListener,
        IMediaPlayer.OnCompletionListener,
        IMediaPlayer.OnErrorListener,
        IMediaPlayer.OnInfoListener,
        IMediaPlayer.OnBufferingUpdateListener,
        IMediaPlayer.OnSeekCompleteListener, IMediaPlayer.OnTimedTextListener{
    /**
     * Stays null until the first prepare and is replaced by each later prepare; the null checks
     * below cover calls made before that.
     */
    IjkMediaPlayer mediaPlayer;

    @Override
    public void start() {
        // Calls to start, pause, seekTo and setSurface do nothing until prepare has created the
        // player.
        if(mediaPlayer!=null){
            mediaPlayer.start();
        }

    }

    @Override
    public void prepare() {
        // Every call to prepare builds a new player. All options and listeners are set before
        // prepareAsync starts loading.
        mediaPlayer = new IjkMediaPlayer();
        mediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "mediacodec", 1);
        mediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "mediacodec-auto-rotate", 1);
        mediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "mediacodec-handle-resolution-change", 1);
        mediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "framedrop", 1);
        mediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "flush_packets", 1);
        mediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_CODEC, "skip_loop_filter", 0);
        mediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "probesize", 10240);
        mediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "enable-accurate-seek", 1);
        mediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "fflags", "fastseek");
        // The buffer cap works out to 5 * 1024 * 1024 = 5,242,880 bytes.
        mediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "max-buffer-size", 5 * 1024 * 1024);
        mediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "min-frames", 100);
        mediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "start-on-prepared", 1);
        mediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "dns_cache_clear", 1);
        mediaPlayer.setOnPreparedListener(this);
        mediaPlayer.setOnVideoSizeChangedListener(this);
        mediaPlayer.setOnCompletionListener(this);
        mediaPlayer.setOnErrorListener(this);
        mediaPlayer.setOnInfoListener(this);
        mediaPlayer.setOnBufferingUpdateListener(this);
        mediaPlayer.setOnSeekCompleteListener(this);
        mediaPlayer.setLooping(true);
        mediaPlayer.setOnTimedTextListener(this);
        try {
            // The string form of currentDataSource is the source. An IOException is printed and reported as an
            // error, and prepareAsync is then skipped.
            mediaPlayer.setDataSource(currentDataSource.toString());
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setScreenOnWhilePlaying(true);
            mediaPlayer.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
            // Routing the failure through onError sends it to the main thread as an ErrorRunnable,
            // the same path that player-raised errors take.
            onError(mediaPlayer, IMediaPlayer.MEDIA_ERROR_UNKNOWN, IMediaPlayer.MEDIA_ERROR_IO);
        }
    }

    @Override
    public void pause() {
        if(mediaPlayer!=null){
            mediaPlayer.pause();
        }
    }

    @Override
    public boolean isPlaying() {
        if(mediaPlayer!=null){
            return mediaPlayer.isPlaying();
        }
        return false;
    }

    @Override
    public void seekTo(long time) {
        Log.d("jdoe","time:"+time);
        Log.d("jdoe","getCurrentPosition:"+getCurrentPosition());
        Log.d("jdoe","getDuration:"+getDuration());
        // Unlike the other control methods, seekTo has no null guard, so it must only be called
        // after prepare has created the player; the logs above still read 0 for position and
        // duration when no player exists.
        mediaPlayer.seekTo(time);
    }

    @Override
    public void release() {
        if(mediaPlayer!=null){
            // stop is called only while playing; the surface is then detached before reset and
            // release, and the field keeps pointing at the released player afterwards.
            if(isPlaying()){
                mediaPlayer.stop();
            }
            mediaPlayer.setSurface(null);
            mediaPlayer.reset();
            mediaPlayer.release();
        }

    }

    @Override
    public long getCurrentPosition() {
        // Without a player, position and duration both read as 0.
        if(mediaPlayer!=null){
            return mediaPlayer.getCurrentPosition();
        }
        return 0L;
    }

    @Override
    public long getDuration() {
        if(mediaPlayer!=null){
            return mediaPlayer.getDuration();
        }
        return 0L;
    }

    @Override
    public void setSurface(Surface surface) {
        if(mediaPlayer!=null){
            mediaPlayer.setSurface(surface);
        }
    }

    @Override
    public void onPrepared(IMediaPlayer iMediaPlayer) {
        // The player is started as soon as it reports prepared, whatever the source.
        mediaPlayer.start();
        // Only sources whose lowercased string contains "mp3" get a PreparedRunnable posted; a
        // path ending in ".MP3" matches, while a source without those letters gets no prepared
        // notification from here.
        if (currentDataSource.toString().toLowerCase().contains("mp3")) {
            JZMediaManager.instance().mainThreadHandler.post(new PreparedRunnable(this));
        }
    }

    @Override
    public void onVideoSizeChanged(IMediaPlayer iMediaPlayer, int width, int height, int sar_num, int sar_den) {
        // The size is written to the manager before the runnable is posted.
        JZMediaManager.instance().currentVideoWidth = iMediaPlayer.getVideoWidth();
        JZMediaManager.instance().currentVideoHeight = iMediaPlayer.getVideoHeight();

        JZMediaManager.instance().mainThreadHandler.post(new VideoSizeChangedRunnable(this));
    }

    /**
     * These callbacks do no work themselves; each one posts a runnable to the main thread.
     */
    @Override
    public void onCompletion(IMediaPlayer iMediaPlayer) {
        JZMediaManager.instance().mainThreadHandler.post(new CompletionRunnable(this));
    }


    @Override
    public boolean onError(IMediaPlayer iMediaPlayer, final int what, final int extra) {
        JZMediaManager.instance().mainThreadHandler.post(new ErrorRunnable(this, what, extra));
        // Returning true reports the error to the player as handled.
        return true;
    }

    @Override
    public boolean onInfo(IMediaPlayer iMediaPlayer, final int what, final int extra) {
        JZMediaManager.instance().mainThreadHandler.post(new InfoRunnable(this, what, extra));
        // Returning false reports the info event as not handled; the runnable still carries what
        // and extra to the main thread.
        return false;
    }

    @Override
    public void onBufferingUpdate(IMediaPlayer iMediaPlayer, final int percent) {
        JZMediaManager.instance().mainThreadHandler.post(new BufferingUpdateRunnable(this, percent));
    }

    @Override
    public void onSeekComplete(IMediaPlayer iMediaPlayer) {
        JZMediaManager.instance().mainThreadHandler.post(new SeekCompleteRunnable(this));

    }

    @Override
    public void setVolume(float leftVolume, float rightVolume) {
        // The player keeps the stream's own volume.
    }

    /**
     * Timed-text events are received but ignored.
     */
    @Override
    public void onTimedText(IMediaPlayer iMediaPlayer, IjkTimedText ijkTimedText) {

    }

}
