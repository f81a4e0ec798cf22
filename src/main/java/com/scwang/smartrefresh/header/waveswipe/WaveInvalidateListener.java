/*
 * Asks the wave view to redraw on every animation frame; postInvalidate also works when called off
 * the UI thread.
 */
package com.scwang.smartrefresh.header.waveswipe;

import android.animation.ValueAnimator;

class WaveInvalidateListener implements ValueAnimator.AnimatorUpdateListener {
    final WaveView waveView;

    WaveInvalidateListener(WaveView waveView) {
        this.waveView = waveView;
    }

    public void onAnimationUpdate(ValueAnimator animation) {
        this.waveView.postInvalidate();
    }
}
