/*
 * Animates a dragged ScaleViewPager back along a straight line: each frame's animated X fixes the
 * matching Y by proportion, and reaching the down point clears the drag state.
 */
package com.brasanix.customviews.video;

import android.animation.ValueAnimator;

class ScaleXRestoreListener implements ValueAnimator.AnimatorUpdateListener {
    final ScaleViewPager scaleView;
    final float targetX;
    final float targetY;

    ScaleXRestoreListener(ScaleViewPager scaleView, float targetX, float targetY) {
        this.scaleView = scaleView;
        this.targetX = targetX;
        this.targetY = targetY;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        //更新X值
        float mX = (float) valueAnimator.getAnimatedValue();
        //计算当前位移百分比
        float percentX = (mX - scaleView.downX) / (targetX - scaleView.downX);
        // Example: downX 100, targetX 300 and mX 200 give 0.5; with downY 50 and targetY 150, mY
        // is 100.
        float mY = scaleView.downY + (targetY - scaleView.downY) * percentX;
        //更新XY值
        scaleView.dragView(mX, mY);
        if (mX == scaleView.downX) {
            scaleView.downY = 0;
            scaleView.downX = 0;
            scaleView.state = 0;
        }
    }
}
