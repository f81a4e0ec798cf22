/*
 * On each frame, adds three quadratic curves to the wave view's f, running along x from 0 to k.
 * They reach y = v * 0.5 at k * 0.333 and k * 0.666, with a middle control point at 1.4 * v, and
 * then a redraw is requested.
 */
package com.scwang.smartrefresh.header.waveswipe;

import android.animation.ValueAnimator;

class WavePathListener implements ValueAnimator.AnimatorUpdateListener {
    final WaveView waveView;

    WavePathListener(WaveView waveView) {
        this.waveView = waveView;
    }

    public void onAnimationUpdate(ValueAnimator animation) {
        float v = ((Float) animation.getAnimatedValue()).floatValue();
        this.waveView.f.moveTo(0f, 0f);
        this.waveView.f.quadTo((float) this.waveView.k * 0.25f, 0f, (float) this.waveView.k * 0.333f, v * 0.5f);
        this.waveView.f.quadTo((float) this.waveView.k * 0.5f, 1.4f * v, (float) this.waveView.k * 0.666f, v * 0.5f);
        this.waveView.f.quadTo((float) this.waveView.k * 0.75f, 0f, (float) this.waveView.k, 0f);
        this.waveView.postInvalidate();
    }
}
