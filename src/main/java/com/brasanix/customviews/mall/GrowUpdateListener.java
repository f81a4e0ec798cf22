/*
 * Attached to the 0 to 1 animator: copies each animated value into the view's progress, logs it,
 * and invalidates so onDraw redraws the curve.
 */
package com.brasanix.customviews.mall;

import android.animation.ValueAnimator;
import android.util.Log;

class GrowUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    final BezierView view ;
    GrowUpdateListener(BezierView view){
        this.view = view;
    }
    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        view.progress = (float) animation.getAnimatedValue();
        Log.d("BezierView",""+view.progress);
        view.invalidate();
    }
}
