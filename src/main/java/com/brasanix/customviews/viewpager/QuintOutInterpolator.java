package com.brasanix.customviews.viewpager;

import android.view.animation.Interpolator;

/**
 * A quintic ease-out interpolator: the rate of change starts fast and
 * slows down towards the end.
 */
final class QuintOutInterpolator implements Interpolator {
    /**
     * Quintic ease-out: f(0) = 0 and f(1) = 1. At t = 0.5, t - 1 = -0.5, and (-0.5)^5 + 1 =
     * 0.96875, so most of the motion finishes early.
     */
    @Override
    public float getInterpolation(float t) {
        t -= 1.0f;
        return t * t * t * t * t + 1.0f;
    }
}
