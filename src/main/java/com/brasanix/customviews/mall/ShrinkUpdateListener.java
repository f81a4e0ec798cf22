/*
 * Serves the 1 to 0 animator the same way, setting the view's progress from each frame's value,
 * logging it and requesting a redraw.
 */
package com.brasanix.customviews.mall;

import android.animation.ValueAnimator;
import android.util.Log;

class ShrinkUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final BezierView view ;
    ShrinkUpdateListener(BezierView view){
        this.view = view;
    }
    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        view.progress = (float) animation.getAnimatedValue();
        Log.d("BezierView",""+view.progress);
        view.invalidate();
    }
}
