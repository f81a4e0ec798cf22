/*
 * Drives a recorded video's controls from the player's state. setPlayState shows or hides the
 * cover and play icon and starts or stops the base class's once-a-second ticker. That ticker calls
 * setProgress, which moves the seek bar and fills the optional time label. Dragging the seek bar
 * seeks by the same ratio, and both the play icon and the room area toggle pause and resume
 * through the base class.
 */
package com.android.live.palyer;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.android.live.R;
import com.android.live.comment.utils.TCUtils;
import com.android.live.palyer.controller.BaseVideoController;
import com.android.live.palyer.player.IjkVideoView;

/**
 * The controls over a recorded video: the cover until it plays, a play button and, for a live
 * show's replay, its progress on a seek bar and as the time played in the screen's own label.
 */
public class StandardVideoController extends BaseVideoController implements SeekBar.OnSeekBarChangeListener {

    /**
     * These fields have no initializers because initView fills them from inside the base
     * constructor, and an initializer would run afterwards and clear them.
     */
    private ImageView thumb;
    private ImageView play;
    private SeekBar seekBar;
    private TextView tvText;

    public StandardVideoController(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_standard_controller2;
    }

    @Override
    protected void initView() {
        super.initView();
        thumb = mControllerView.findViewById(R.id.iv_thumb);
        play = mControllerView.findViewById(R.id.iv_play);
        seekBar = mControllerView.findViewById(R.id.seek);
        seekBar.setOnSeekBarChangeListener(this);
        OnClickListener pauseResume = new OnClickListener() {
            @Override
            public void onClick(View v) {
                doPauseResume();
            }
        };
        play.setOnClickListener(pauseResume);
        mControllerView.findViewById(R.id.room).setOnClickListener(pauseResume);
    }

    /** The label that shows the time played. */
    public void settvText(TextView tvText) {
        this.tvText = tvText;
    }

    /** A live show's replay: its progress shows and can be moved. */
    public void setLive2() {
        seekBar.setVisibility(VISIBLE);
    }

    public ImageView getThumb() {
        return thumb;
    }

    @Override
    public void setPlayState(int playState) {
        super.setPlayState(playState);
        switch (playState) {
            case IjkVideoView.STATE_IDLE:
            case IjkVideoView.STATE_PLAYBACK_COMPLETED:
                // Idle and completed share one branch: the ticker is cancelled and the cover and
                // play icon come back.
                removeCallbacks(mShowProgress);
                thumb.setVisibility(VISIBLE);
                play.setVisibility(VISIBLE);
                break;
            case IjkVideoView.STATE_PLAYING:
                thumb.setVisibility(GONE);
                play.setVisibility(GONE);
                // Posting runs the first tick at once. The base Runnable then reschedules itself
                // only while isPlaying is true, so a pause stops it without a removeCallbacks.
                post(mShowProgress);
                break;
            case IjkVideoView.STATE_PAUSED:
                play.setVisibility(VISIBLE);
                break;
            default:
                break;
        }
    }

    @Override
    protected int setProgress() {
        if (mMediaPlayer == null) {
            return 0;
        }
        long position = mMediaPlayer.getCurrentPosition();
        long duration = mMediaPlayer.getDuration();
        // A stream that reports no duration leaves the bar alone rather than dividing by zero. For
        // example, 30,000 ms of 120,000 with a max of 100 gives 25.
        if (duration > 0) {
            seekBar.setProgress((int) (position * seekBar.getMax() / duration));
        }
        if (tvText != null) {
            tvText.setText(TCUtils.formattedTime(position / 1000));
        }
        // The base uses this value to aim the next tick at a whole second: at 30,250 ms it waits
        // 750 ms.
        return (int) position;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Maps the bar back to a time: progress 50 of 100 on a 120,000 ms video seeks to 60,000
        // ms, and the post restarts the ticker.
        mMediaPlayer.seekTo(mMediaPlayer.getDuration() * seekBar.getProgress() / seekBar.getMax());
        post(mShowProgress);
    }
}
