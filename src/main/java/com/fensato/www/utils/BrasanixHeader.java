/*
 * A pull-to-refresh header for SmartRefreshLayout that shows a looping frame animation. Each
 * constructor inflates head_layout and takes the AnimationDrawable from its image. The refresh
 * layout then calls onStartAnimator to start the frames, and any later state change rewinds them
 * to the first frame and stops them. The header translates with the content, and most other
 * callbacks do nothing.
 */
package com.fensato.www.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.fensato.www.R;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

@SuppressLint("RestrictedApi")
public class BrasanixHeader extends FrameLayout implements RefreshHeader {
    private ImageView headImage;
    private View headView;
    /**
     * Shared by onStartAnimator and onStateChanged, so both act on the same drawable instance.
     */
    AnimationDrawable animation;

    public BrasanixHeader(Context context) {
        super(context);
        init(context);
    }

    public BrasanixHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BrasanixHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Runs from every constructor, so each instance owns exactly one inflated head view.
     */
    private void init(Context context) {
        headView = View.inflate(context, R.layout.head_layout, null);
        headImage = (ImageView) headView.findViewById(R.id.iv_head);
        headImage.setImageResource(R.drawable.main_loading_anima);
        // The cast only succeeds if main_loading_anima is an animation-list drawable; any other
        // drawable type throws ClassCastException here.
        animation = (AnimationDrawable) headImage.getDrawable();
        // Looping rather than one-shot keeps the frames cycling until onStateChanged calls stop.
        animation.setOneShot(false);
        addView(headView);
    }

    @Override
    @NonNull
    public View getView() {
        // The header itself is the view the refresh layout places, with the inflated layout as its
        // child.
        return this;
    }

    @Override
    @NonNull
    public SpinnerStyle getSpinnerStyle() {
        return SpinnerStyle.Translate;
    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout layout, int height, int extendHeight) {
        animation.start();
    }

    @Override
    public void onInitialized(@NonNull RefreshKernel kernel, int height, int extendHeight) {

    }

    @Override
    public int onFinish(@NonNull RefreshLayout layout, boolean success) {
           // The refresh layout reads this as the number of milliseconds to wait after finishing
           // before it closes the header.
           return 200;
    }

    @Override
    public void onReleased(RefreshLayout layout, int height, int extendHeight) {

    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        // Runs on every state transition, so the animation only plays between onStartAnimator and
        // the next change; rewinding to frame 0 makes the next start begin from the first image.
        animation.selectDrawable(0);
        animation.stop();
    }

    @Override
    public void setPrimaryColors(@ColorInt int... colors) {

    }



    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int extendHeight) {

    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {

    }
}
