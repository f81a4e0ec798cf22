/*
 * Drives a TagView's dot halo animation: each frame stores the animated value as the halo radius
 * and redraws only the dot's strip of the view.
 */
package com.brasanix.customviews;

import android.animation.ValueAnimator;

class TagAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    final TagView tagView;
    TagAnimatorListener(TagView view){
        this.tagView = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float value = (Float) animation.getAnimatedValue();
        // The float is truncated toward zero, so 3.9 becomes radius 3.
        tagView.dotHaloRadius = (int) value;
        //按标签文字的左右区域，计算需要重绘的部分
        if (tagView.forward.equals("right")){
            tagView.invalidate(0,0,tagView.dotInset,tagView.height);
        }else {
            tagView.invalidate(tagView.width-tagView.dotInset,0,tagView.width,tagView.height);
        }
    }
}
