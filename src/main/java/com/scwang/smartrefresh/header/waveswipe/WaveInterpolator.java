/*
 * Maps progress to two parabolic bumps, peaking at 0.6 at 0.125 and at 0.3 at 0.625. Each falls to
 * 0 at its ends, and the result is 0 everywhere else.
 */
package com.scwang.smartrefresh.header.waveswipe;

import android.view.animation.Interpolator;

public class WaveInterpolator implements Interpolator {

    @Override
    public float getInterpolation(float input) {
        if (input < 0.25f) {
            return 0.6f + (float) Math.pow(input - 0.125, 2) * -38.4f;
        } else if (input >= 0.5 && input < 0.75) {
            return 0.3f + (float) Math.pow(input - 0.625, 2) * -19.2f;
        } else {
            return 0.0f;
        }
    }
}
