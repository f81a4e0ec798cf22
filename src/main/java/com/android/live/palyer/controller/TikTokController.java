/*
 * Gives a controller overlay whose layout holds a cover image, a loading spinner and a container,
 * and shows or hides the spinner and cover as play-state codes arrive. initView must bind the
 * views before setPlayState runs, since that method uses them without null checks.
 */
package com.android.live.palyer.controller;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.android.live.R;
import com.android.live.palyer.util.L;

/**
 * 仿抖音控制器
 */

public class TikTokController extends BaseVideoController {

    /**
     * Cover image that shows while idle and hides once playing. Callers reach it through getThumb
     * to set an image.
     */
    private ImageView thumb;
    private ProgressBar progressBar;
    /**
     * Container from the layout, handed out by getVideoRoom. This class never changes it.
     */
    private FrameLayout videoRoom;

    public TikTokController(@NonNull Context context) {
        super(context);
    }

    public TikTokController(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public TikTokController(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_douyin_controller;
    }

    @Override
    protected void initView() {
        super.initView();
        thumb = mControllerView.findViewById(R.id.iv_thumb);
        progressBar = mControllerView.findViewById(R.id.loading);
        videoRoom =mControllerView.findViewById(R.id.room);
    }

    /**
     * The base class handles the state first. Here code 0 shows the spinner and cover, 2 and 6
     * hide only the spinner, and 3 hides both so the video shows. Any other code leaves the views
     * as they are.
     */
    @Override
    public void setPlayState(int playState) {
        super.setPlayState(playState);
        switch (playState) {
            case 0:
                L.e("STATE_IDLE");
                progressBar.setVisibility(View.VISIBLE);
                thumb.setVisibility(View.VISIBLE);
                break;
            case 2:
                progressBar.setVisibility(View.GONE);
                L.e("STATE_PREPARED");
                break;
            case 3:
                L.e("STATE_PLAYING");
                progressBar.setVisibility(View.GONE);
                thumb.setVisibility(View.GONE);
                break;
            case 6:
                progressBar.setVisibility(View.GONE);
                break;
        }
    }

    public ImageView getThumb() {
        return thumb;
    }

    public FrameLayout getVideoRoom() {
        return videoRoom;
    }
}
