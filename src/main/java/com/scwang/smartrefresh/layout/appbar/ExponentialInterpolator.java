/*
 * Eases progress along an exponential curve that is scaled so that input 1 maps to 1.
 */
package com.scwang.smartrefresh.layout.appbar;

import android.view.animation.Interpolator;

public class ExponentialInterpolator implements Interpolator {

    /**
     * scale is 1 over easeValue(1), and offset is what is left of 1 after that scaling, which
     * comes out near 0.
     */
    private static final float scale = 1.0f / easeValue(1.0f);
    private static final float offset = 1.0f - (scale * easeValue(1.0f));


    private static float easeValue(float value) {
        value *= 8.0f;
        if (value < 1.0f) {
            return value - (1.0f - (float) Math.exp(-value));
        }
        // This is e^-1, the first branch's value at 1, so the two pieces meet at input 0.125.
        float start = 0.36787945f;
        return start + ((1.0f - start) * (1.0f - (float) Math.exp(((double) (-(value - 1.0f))))));
    }

    @Override
    public float getInterpolation(float input) {
        float interpolation = (scale * easeValue(input));
        // Input 0 gives 0 and skips the offset, so 0 maps exactly to 0.
        if (interpolation > 0.0f) {
            return interpolation + offset;
        }
        return interpolation;
    }
}
