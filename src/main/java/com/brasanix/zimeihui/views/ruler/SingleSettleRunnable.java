/*
 * Animates a settle of a HorizontalSingleScaleView. Each frame moves both positions 10 pixels in
 * velocity's direction, shrinks velocity by 10 and reposts itself until the distance is used up or
 * flinging is cleared. It then clears flinging and calls finishSettle, which replaces the stepped
 * positions with the exact aligned ones.
 */
package com.brasanix.zimeihui.views.ruler;

class SingleSettleRunnable implements Runnable {
    final HorizontalSingleScaleView mHorizontalSingleScaleView;

    SingleSettleRunnable(HorizontalSingleScaleView singleScaleView) {
        this.mHorizontalSingleScaleView = singleScaleView;
    }

    @Override
    public void run() {
        float velocityAbs = 0;
        if (mHorizontalSingleScaleView.velocity > 0 && mHorizontalSingleScaleView.flinging) {
            mHorizontalSingleScaleView.velocity = mHorizontalSingleScaleView.velocity - 10;
            mHorizontalSingleScaleView.originX += 10;
            mHorizontalSingleScaleView.scrollPos += 10;
            velocityAbs = mHorizontalSingleScaleView.velocity;
        } else if (mHorizontalSingleScaleView.velocity < 0 && mHorizontalSingleScaleView.flinging) {
            mHorizontalSingleScaleView.velocity = mHorizontalSingleScaleView.velocity + 10;
            mHorizontalSingleScaleView.originX -= 10;
            mHorizontalSingleScaleView.scrollPos -= 10;
            velocityAbs = -mHorizontalSingleScaleView.velocity;
        }

        mHorizontalSingleScaleView.computeValue();
        mHorizontalSingleScaleView.clampScroll();
        mHorizontalSingleScaleView.postInvalidate();
        // From 51.6 the frames leave 41.6, 31.6, 21.6, 11.6 and 1.6, then -8.4 ends the loop after
        // 60 pixels; finishSettle then applies exactly 51.6.
        if (mHorizontalSingleScaleView.flinging && velocityAbs > 0) {
            mHorizontalSingleScaleView.post(this);
        } else {
            mHorizontalSingleScaleView.flinging = false;
            mHorizontalSingleScaleView.finishSettle();
        }
    }
}
