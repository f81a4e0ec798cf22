/*
 * Shows the above_input bar while the soft keyboard is visible and removes it from layout when the
 * keyboard hides. The reported keyboard height is not used.
 */
package com.brasanix.circle.activity

import android.view.View
import android.widget.RelativeLayout
import com.fensato.www.utils.SoftKeyBoardListener
import com.brasanix.circle.R

class PostReleaseKeyboardListener(private val activity: PostReleaseActivity) : SoftKeyBoardListener.OnSoftKeyBoardChangeListener {
    override fun onKeyboardShown(height: Int) {
        activity.findViewById<RelativeLayout>(R.id.above_input).visibility = View.VISIBLE
    }

    override fun onKeyboardHidden() {
        activity.findViewById<RelativeLayout>(R.id.above_input).visibility = View.GONE
    }

}
