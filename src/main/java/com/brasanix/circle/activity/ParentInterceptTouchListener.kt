/*
 * Stops the touched view's parent from intercepting the gesture, and returns false so the view
 * still handles the event itself.
 */
package com.brasanix.circle.activity

import android.view.MotionEvent
import android.view.View

object ParentInterceptTouchListener:View.OnTouchListener{
    override fun onTouch(view: View, ev: MotionEvent): Boolean {
        view.parent.requestDisallowInterceptTouchEvent(true)
        return false
    }
}
