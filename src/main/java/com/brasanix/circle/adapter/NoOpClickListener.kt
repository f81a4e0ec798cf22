/*
 * A shared click listener whose onClick does nothing, for views that need a listener but no
 * action.
 */
package com.brasanix.circle.adapter

import android.view.View

/**
 * 空实现OnClickListener
 */
object NoOpClickListener : View.OnClickListener {
    override fun onClick(v: View) {
    }
}
