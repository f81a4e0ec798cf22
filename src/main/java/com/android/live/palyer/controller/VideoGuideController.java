/*
 * Runs a guide-video overlay. A cover and play button show while stopped, and a seek bar shows
 * while playing. Tapping the play button or the container toggles pause and resume. setPlayState
 * switches the views on each state code and starts or stops the base class's mShowProgress
 * refresh, which feeds the player's position and buffer into the bar through setProgress. When a
 * drag on the bar ends, the player seeks to the new point. An optional PlayListener hears about
 * completion.
 */
package com.android.live.palyer.controller;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import com.android.live.R;
import com.android.live.palyer.util.L;

/**
 *描述：视频播放引导页
 */
public class VideoGuideController extends BaseVideoController implements SeekBar.OnSeekBarChangeListener {

    private ImageView iv_thumb, iv_play;
    private SeekBar guide_seekbar;
    private RelativeLayout videoRoom;
    private PlayListener playListener;

    public VideoGuideController(@NonNull Context context) {
        super(context);
    }

    public VideoGuideController(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public VideoGuideController(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_video_guide_controller;
    }

    @Override
    protected void initView() {
        super.initView();
        iv_thumb = mControllerView.findViewById(R.id.iv_thumb);
        iv_play = mControllerView.findViewById(R.id.iv_play);
        guide_seekbar = mControllerView.findViewById(R.id.guide_seek);
        videoRoom = mControllerView.findViewById(R.id.room);
        // Only onStopTrackingTouch acts on this registration. The other two callbacks do nothing.
        guide_seekbar.setOnSeekBarChangeListener(this);

        iv_play.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                doPauseResume();
            }
        });

        videoRoom.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                doPauseResume();
            }
        });
    }

    /**
     * Code 0 resets the bar to zero and shows the cover and play button. Code 3 starts the
     * progress refresh and shows only the bar. Code 6 shows the bar without reposting the refresh.
     * Code 4 only brings back the play button.
     */
    @Override
    public void setPlayState(int playState) {
        super.setPlayState(playState);
        switch (playState) {
            case 0:
                L.e("STATE_IDLE");
                guide_seekbar.setVisibility(GONE);
                iv_thumb.setVisibility(VISIBLE);
                iv_play.setVisibility(VISIBLE);
                guide_seekbar.setProgress(0);
                break;
            case 2:
                guide_seekbar.setVisibility(GONE);
                break;
            case 3:
                post(mShowProgress);
                guide_seekbar.setVisibility(VISIBLE);
                iv_thumb.setVisibility(GONE);
                iv_play.setVisibility(GONE);
                break;
            case 6:
                guide_seekbar.setVisibility(VISIBLE);
                iv_thumb.setVisibility(GONE);
                iv_play.setVisibility(GONE);
                break;
            case 4:
                //暂停播放显示播放按钮
                iv_play.setVisibility(VISIBLE);
                break;
            // The listener is told first. Then the cover and play button return, the refresh
            // stops, both bar tracks reset to zero, and the player's lock is cleared.
            case 5:
                if (null != playListener) {
                    playListener.onComplete();
                }
                L.e("STATE_PLAYBACK_COMPLETED");
                iv_thumb.setVisibility(View.VISIBLE);
                iv_play.setVisibility(VISIBLE);

                removeCallbacks(mShowProgress);
                guide_seekbar.setProgress(0);
                guide_seekbar.setSecondaryProgress(0);

                mIsLocked = false;
                mMediaPlayer.setLock(mIsLocked);
                break;
        }
    }

    public ImageView getThumb() {
        return iv_thumb;
    }

    @Override
    protected int setProgress() {
        if (null == mMediaPlayer) {
            return 0;
        }
        int position = (int) mMediaPlayer.getCurrentPosition();
        int duration = (int) mMediaPlayer.getDuration();
        if (null != guide_seekbar) {
            if (duration > 0) {
                guide_seekbar.setEnabled(true);
                // The position is scaled to the bar's range in floating point. For example, 30000
                // of 120000 on a max of 1000 gives 250. A zero or negative duration disables the
                // bar instead of dividing by it.
                int pos = (int) (position * 1.0 / duration * guide_seekbar.getMax());
                guide_seekbar.setProgress(pos);
            } else {
                guide_seekbar.setEnabled(false);
            }

            int percent = mMediaPlayer.getBufferedPercentage();
            if (percent >= 95) { //解决缓冲进度不能100%问题
                guide_seekbar.setSecondaryProgress(guide_seekbar.getMax());
            } else {
                // The buffered percentage is multiplied by ten, so 40 percent puts the secondary
                // track at 400.
                guide_seekbar.setSecondaryProgress(percent * 10);
            }
        }
        return position;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (!fromUser) {
            return;
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        long duration = mMediaPlayer.getDuration();
        // Long arithmetic keeps duration times progress from overflowing an int. For example, a
        // 60000 duration at 500 of 1000 seeks to 30000. The refresh is then reposted and the
        // controller shown.
        long newPosition = (duration * seekBar.getProgress()) / seekBar.getMax();
        mMediaPlayer.seekTo((int) newPosition);
        post(mShowProgress);
        show();
    }

    public PlayListener getPlayListener() {
        return playListener;
    }

    public void setPlayListener(PlayListener playListener) {
        this.playListener = playListener;
    }

    /**
     * Set through setPlayListener and may be null. Called when state 5 arrives.
     */
    public interface PlayListener {
        void onComplete();
    }
}
