/*
 * Mirrors the X restore: the animated Y drives each frame, X follows in proportion, and the drag
 * state resets once Y reaches downY.
 */
package com.brasanix.customviews.video;

import android.animation.ValueAnimator;

class ScaleYRestoreListener implements ValueAnimator.AnimatorUpdateListener {
    final ScaleViewPager scaleView;
    final float targetX;
    final float targetY;

    /**
     * Arguments arrive as targetY then targetX, the reverse of the X listener's order.
     */
    ScaleYRestoreListener(ScaleViewPager scaleView, float targetY, float targetX) {
        this.scaleView = scaleView;
        this.targetY = targetY;
        this.targetX = targetX;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        //更新Y值
        float mY = (float) valueAnimator.getAnimatedValue();
        //计算当前位移百分比
        float percentY = (mY - scaleView.downY) / (targetY - scaleView.downY);
        // Example: downY 40, targetY 240, mY 140 give 0.5; downX 10 and targetX 30 put mX at 20.
        float mX = scaleView.downX + (targetX - scaleView.downX) * percentY;
        //更新XY值
        scaleView.dragView(mX, mY);
        if (mY == scaleView.downY) {
            scaleView.downY = 0;
            scaleView.downX = 0;
            scaleView.state = 0;
        }
    }
}
