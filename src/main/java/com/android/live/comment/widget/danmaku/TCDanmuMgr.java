/*
 * Adds a TextView per danmu to danmakuView, animates it across with an ObjectAnimator, and keeps
 * each animator in running until it ends, so pause, resume and destroy can act on every line in
 * flight.
 */
package com.android.live.comment.widget.danmaku;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Danmu over the picture: each one a line that crosses the view from right to left at a random
 * height, and is gone once across. Pausing holds the lines where they are.
 */
public class TCDanmuMgr {

    /**
     * Time for one crossing, in milliseconds.
     */
    private static final long CROSSING = 6000;

    private final Context context;
    private final Random random = new Random();
    /**
     * Animators still moving; an entry is removed in onAnimationEnd, which runs whether the
     * crossing finishes or is cancelled.
     */
    private final List<ObjectAnimator> running = new ArrayList<>();
    private ViewGroup danmakuView;

    public TCDanmuMgr(Context context) {
        this.context = context;
    }

    public void setDanmakuView(ViewGroup view) {
        danmakuView = view;
    }

    public void addDanmu(String avatar, String nickname, String text) {
        // Does nothing before setDanmakuView, or after destroy has cleared the view.
        if (danmakuView == null) {
            return;
        }
        final TextView line = new TextView(context);
        line.setText(nickname + "：" + text);
        line.setTextColor(Color.WHITE);
        line.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        // The layout params are a FrameLayout's, so danmakuView is expected to be a FrameLayout
        // for topMargin to take effect.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Math.max(1, ...) keeps the bound positive, because nextInt throws on 0, as when the view
        // has not been laid out yet. For a height of 800, the margin is drawn from 0 to 399.
        params.topMargin = random.nextInt(Math.max(1, danmakuView.getHeight() / 2));
        danmakuView.addView(line, params);
        int width = context.getResources().getDisplayMetrics().widthPixels;
        // Starts one screen width off to the right and ends one width off to the left, so each
        // line enters and leaves fully.
        final ObjectAnimator crossing = ObjectAnimator.ofFloat(line, "translationX", width, -width);
        crossing.setDuration(CROSSING);
        crossing.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Drops the finished animator and removes its line from the view, so neither one
                // builds up.
                running.remove(crossing);
                danmakuView.removeView(line);
            }
        });
        running.add(crossing);
        crossing.start();
    }

    public void pause() {
        for (ObjectAnimator crossing : running) {
            crossing.pause();
        }
    }

    public void resume() {
        for (ObjectAnimator crossing : running) {
            crossing.resume();
        }
    }

    public void destroy() {
        // Iterates over a copy, because each cancel runs onAnimationEnd, which removes from
        // running while it is being looped over.
        for (ObjectAnimator crossing : new ArrayList<>(running)) {
            crossing.cancel();
        }
        // Cleared only after the loop, since the end callbacks fired by cancel still need the view
        // to remove their lines.
        danmakuView = null;
    }
}
