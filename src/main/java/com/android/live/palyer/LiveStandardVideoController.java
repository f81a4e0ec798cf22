/*
 * Wraps the player's controls for a live stream. The base class inflates the layout, and initView
 * finds the views and routes four buttons through onClick. onClick either toggles full screen on
 * the player or hands the action to the screen's VideoControllerLinstener. Entering and leaving
 * full screen both pass through showInfo, which swaps the top and bottom info views and reports
 * the new mode to the same listener, so the listener has to be set before any button is tapped.
 */
package com.android.live.palyer;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.android.live.R;
import com.android.live.comment.widget.LivePlayerInfoView;
import com.android.live.palyer.controller.BaseVideoController;

/**
 * The controls over a live stream: the anchor's info (at the top in full screen, at the bottom
 * otherwise), the danmu over the picture, and back, message, refresh and full screen buttons that
 * ask the screen's listener.
 */
public class LiveStandardVideoController extends BaseVideoController implements View.OnClickListener {

    /**
     * These fields are left without initializers because initView runs from the base constructor,
     * before this class's field initializers. An initializer here would overwrite the views it
     * found.
     */
    public View statusBar;
    public LivePlayerInfoView titleinfo;
    public LivePlayerInfoView bottominfo;
    public FrameLayout danmuView;
    private TextView title;
    private View refresh;
    private VideoControllerLinstener linstener;

    public LiveStandardVideoController(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_live_controller;
    }

    @Override
    protected void initView() {
        // The base inflates the layout into mControllerView first, and every lookup below depends
        // on it.
        super.initView();
        statusBar = mControllerView.findViewById(R.id.status_bar);
        titleinfo = mControllerView.findViewById(R.id.title_info);
        bottominfo = mControllerView.findViewById(R.id.bottom_info);
        danmuView = mControllerView.findViewById(R.id.danmu_view);
        title = mControllerView.findViewById(R.id.title);
        refresh = mControllerView.findViewById(R.id.refresh);
        mControllerView.findViewById(R.id.back).setOnClickListener(this);
        mControllerView.findViewById(R.id.message).setOnClickListener(this);
        mControllerView.findViewById(R.id.fullscreen).setOnClickListener(this);
        refresh.setOnClickListener(this);
    }

    public void setVideoControllerLinstener(VideoControllerLinstener linstener) {
        this.linstener = linstener;
    }

    /** A live stream can't be sought; it can be played again from now. */
    public void setLive() {
        // The button is only ever made visible here; nothing in this class hides it again.
        refresh.setVisibility(VISIBLE);
    }

    public void setTitle(String text) {
        title.setText(text);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.back) {
            // In full screen, back only leaves full screen; the screen is asked to finish only
            // from normal size.
            if (mMediaPlayer.isFullScreen()) {
                stopFullScreen();
            } else {
                linstener.finshLive();
            }
        } else if (id == R.id.fullscreen) {
            if (mMediaPlayer.isFullScreen()) {
                stopFullScreen();
            } else {
                mMediaPlayer.startFullScreen();
                // The info swap runs here because the player's setFullScreen tells its own
                // listeners but not its controller.
                showInfo(true);
            }
        } else if (id == R.id.message) {
            linstener.showMessage();
        } else if (id == R.id.refresh) {
            linstener.getreplayPlay();
        }
    }

    public void stopFullScreen() {
        // Does nothing without an attached player or outside full screen, so a back handler can
        // call it at any time.
        if (mMediaPlayer != null && mMediaPlayer.isFullScreen()) {
            mMediaPlayer.stopFullScreen();
            showInfo(false);
        }
    }

    private void showInfo(boolean fullScreen) {
        // Full screen shows the top info and title and hides the bottom info, and normal size does
        // the reverse.
        titleinfo.setVisibility(fullScreen ? VISIBLE : GONE);
        title.setVisibility(fullScreen ? VISIBLE : GONE);
        bottominfo.setVisibility(fullScreen ? GONE : VISIBLE);
        linstener.setPlayerState(fullScreen);
    }

    /** What the screen does for the controls. */
    public interface VideoControllerLinstener {
        void finshLive();

        void getreplayPlay();

        /** Full screen (true) or not. */
        void setPlayerState(boolean isFullScreen);

        void showMessage();
    }
}
