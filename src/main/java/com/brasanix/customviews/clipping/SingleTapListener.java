/*
 * Turns a confirmed single tap, one not followed by a second tap, into a click on the image view.
 */
package com.brasanix.customviews.clipping;

import android.view.GestureDetector;
import android.view.MotionEvent;

class SingleTapListener extends GestureDetector.SimpleOnGestureListener {

    final SubsamplingScaleImageView view;

    SingleTapListener(SubsamplingScaleImageView view) {
        this.view = view;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        view.performClick();
        return true;
    }
}
