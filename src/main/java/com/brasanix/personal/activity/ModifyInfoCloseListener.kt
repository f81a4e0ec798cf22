/*
 * Closes the info-editing screen on click and does not save anything.
 */
package com.brasanix.personal.activity

import android.view.View

internal class ModifyInfoCloseListener(private val activity: ModifyInfoActivity) :
    View.OnClickListener {
    override fun onClick(it: View) {
        activity.finish()
    }
}
