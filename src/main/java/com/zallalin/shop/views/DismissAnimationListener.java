/*
 * Animation callback that dismisses the owning pop window once the animation ends, so the window
 * stays on screen for the whole animation; start and repeat events are ignored.
 */
package com.zallalin.shop.views;

import android.view.animation.Animation;

class DismissAnimationListener implements Animation.AnimationListener {
    final BasePopWindow owner;

    DismissAnimationListener(BasePopWindow owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationStart(Animation animation) {}

    @Override
    public void onAnimationEnd(Animation animation) {
        this.owner.dismiss();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {}
}
