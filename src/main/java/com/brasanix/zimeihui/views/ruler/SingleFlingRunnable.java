/*
 * Runs one fling frame of a HorizontalSingleScaleView per call, with the same arithmetic as the
 * bottom ruler: velocity moves 50 toward zero, both positions shift by velocity squared over
 * flingFriction, and the value is recomputed, clamped and redrawn. The call reposts itself with
 * View.post while speed remains and flinging is set. A fling that runs out of speed hands over to
 * startSettle, so the ruler rests on a whole value.
 */
package com.brasanix.zimeihui.views.ruler;

class SingleFlingRunnable implements Runnable {
    final HorizontalSingleScaleView mHorizontalSingleScaleView;


    SingleFlingRunnable(HorizontalSingleScaleView singleScaleView) {
        this.mHorizontalSingleScaleView = singleScaleView;
    }

    @Override
    public void run() {
        float velocityAbs = 0;
        if (mHorizontalSingleScaleView.velocity > 0 && mHorizontalSingleScaleView.flinging) {
            mHorizontalSingleScaleView.velocity = mHorizontalSingleScaleView.velocity - 50;
            mHorizontalSingleScaleView.originX += (mHorizontalSingleScaleView.velocity * mHorizontalSingleScaleView.velocity / mHorizontalSingleScaleView.flingFriction);
            mHorizontalSingleScaleView.scrollPos += (mHorizontalSingleScaleView.velocity * mHorizontalSingleScaleView.velocity / mHorizontalSingleScaleView.flingFriction);
            velocityAbs = mHorizontalSingleScaleView.velocity;
        } else if (mHorizontalSingleScaleView.velocity < 0 && mHorizontalSingleScaleView.flinging) {
            mHorizontalSingleScaleView.velocity = mHorizontalSingleScaleView.velocity + 50;
            // From -2050 the velocity becomes -2000 and both positions move left by
            // 2000*2000/1000000 = 4 pixels; the square carries no sign, so the branch picks the
            // direction.
            mHorizontalSingleScaleView.originX -= (mHorizontalSingleScaleView.velocity * mHorizontalSingleScaleView.velocity / mHorizontalSingleScaleView.flingFriction);
            mHorizontalSingleScaleView.scrollPos -= (mHorizontalSingleScaleView.velocity * mHorizontalSingleScaleView.velocity / mHorizontalSingleScaleView.flingFriction);
            velocityAbs = -mHorizontalSingleScaleView.velocity;
        }

        mHorizontalSingleScaleView.computeValue();
        mHorizontalSingleScaleView.clampScroll();
        mHorizontalSingleScaleView.postInvalidate();
        // If flinging was already false, both branches above are skipped and velocityAbs stays 0,
        // so a cleared flag ends the loop.
        if (mHorizontalSingleScaleView.flinging && velocityAbs > 0) {
            mHorizontalSingleScaleView.post(this);
        } else if (mHorizontalSingleScaleView.flinging) {
            // When the fling stops on its own, startSettle snaps to the nearest whole value; a new
            // touch has already ended the fling and keeps control.
            mHorizontalSingleScaleView.flinging = false;
            // startSettle sets flinging back to true and starts SingleSettleRunnable on a new
            // thread, so clearing the flag first does not stop the settle.
            mHorizontalSingleScaleView.startSettle();
        }
    }
}
