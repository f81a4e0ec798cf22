/*
 * When its animation ends, calls d() on the wave view and then sets the view's n to false.
 */
package com.scwang.smartrefresh.header.waveswipe;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class WaveEndListener extends AnimatorListenerAdapter {
    final WaveView waveView;

    WaveEndListener(WaveView waveView) {
        this.waveView = waveView;
    }

    public void onAnimationEnd(Animator animation) {
        this.waveView.d();
        this.waveView.n = false;
    }
}
