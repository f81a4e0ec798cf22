/*
 * Animates a fling of a HorizontalBottomScaleView one frame per call, using the view's velocity,
 * flinging, originX and scrollPos fields as shared state. onTouchEvent sets velocity and flinging
 * before the first call, which runs on the thread startFling creates; later calls are queued to
 * the view with post. Each frame moves velocity 50 toward zero, shifts both positions by the same
 * amount, recomputes and clamps the value and redraws. A new press clears flinging and ends the
 * loop.
 */
package com.brasanix.zimeihui.views.ruler;

class BottomFlingRunnable implements Runnable {
    final HorizontalBottomScaleView mHorizontalBottomScaleView;


    BottomFlingRunnable(HorizontalBottomScaleView horizontalBottomScaleView) {
        this.mHorizontalBottomScaleView=horizontalBottomScaleView;
    }

    @Override
    public void run() {
        float velocityAbs = 0;
        if (mHorizontalBottomScaleView.velocity > 0 && mHorizontalBottomScaleView.flinging) {
            mHorizontalBottomScaleView.velocity = mHorizontalBottomScaleView.velocity - 50;
            // The step is velocity squared over flingFriction: from 3050 the velocity drops to
            // 3000 and both positions move right by 3000*3000/1000000 = 9 pixels, so steps shrink
            // as the velocity falls.
            mHorizontalBottomScaleView.originX += (mHorizontalBottomScaleView.velocity * mHorizontalBottomScaleView.velocity / mHorizontalBottomScaleView.flingFriction);
            mHorizontalBottomScaleView.scrollPos += (mHorizontalBottomScaleView.velocity * mHorizontalBottomScaleView.velocity / mHorizontalBottomScaleView.flingFriction);
            velocityAbs = mHorizontalBottomScaleView.velocity;
        } else if (mHorizontalBottomScaleView.velocity < 0 && mHorizontalBottomScaleView.flinging) {
            mHorizontalBottomScaleView.velocity = mHorizontalBottomScaleView.velocity + 50;
            mHorizontalBottomScaleView.originX -= (mHorizontalBottomScaleView.velocity * mHorizontalBottomScaleView.velocity / mHorizontalBottomScaleView.flingFriction);
            mHorizontalBottomScaleView.scrollPos -= (mHorizontalBottomScaleView.velocity * mHorizontalBottomScaleView.velocity / mHorizontalBottomScaleView.flingFriction);
            velocityAbs = -mHorizontalBottomScaleView.velocity;
        }

        mHorizontalBottomScaleView.computeValue();
        mHorizontalBottomScaleView.clampScroll();
        mHorizontalBottomScaleView.postInvalidate();
        // A release at 3050 pixels per second takes 61 frames to reach zero; a velocity that steps
        // past zero, such as 3030 ending at -20, also stops the loop.
        if (mHorizontalBottomScaleView.flinging && velocityAbs > 0) {
            mHorizontalBottomScaleView.post(this);
        } else {
            mHorizontalBottomScaleView.flinging = false;
        }
    }
}
