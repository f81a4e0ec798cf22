/*
 * Finishes the blacklist activity when the attached view is tapped.
 */
package com.brasanix.personal.activity

import android.view.View

class BlackListBackClickListener(private val activity: BlackListActivity) : View.OnClickListener {
    override fun onClick(it: View?) {
        activity.finish()
    }
}
