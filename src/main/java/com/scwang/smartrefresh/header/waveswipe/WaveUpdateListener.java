/*
 * Copies each animated value into the wave view's l and schedules a redraw.
 */
package com.scwang.smartrefresh.header.waveswipe;

import android.animation.ValueAnimator;
import android.os.Build;

class WaveUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final WaveView waveView;

    WaveUpdateListener(WaveView waveView) {
        this.waveView = waveView;
    }

    public void onAnimationUpdate(ValueAnimator animation) {
        this.waveView.l = ((Float) animation.getAnimatedValue()).floatValue();

        // postInvalidateOnAnimation exists from API 16 on; older devices fall back to invalidate,
        // which must run on the UI thread.
        if (Build.VERSION.SDK_INT >= 16) {
            this.waveView.postInvalidateOnAnimation();
        } else {
            this.waveView.invalidate();
        }
    }
}
