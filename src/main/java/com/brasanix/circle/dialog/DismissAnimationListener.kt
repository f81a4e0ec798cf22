/*
 * Dismisses the release menu dialog when the animation it is attached to ends, so that closing
 * waits for the close button's spin.
 */
package com.brasanix.circle.dialog

import android.view.animation.Animation

class DismissAnimationListener(private val dialog: ReleaseMenuDialog) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation) {}

    override fun onAnimationEnd(animation: Animation) {
        dialog.dismiss()
    }

    override fun onAnimationRepeat(animation: Animation) {}
}
