/*
 * Routes a click to the activity's back-press handling, so it behaves like the system back key.
 */
package com.brasanix.circle.activity

import android.view.View

class CircleNewMembersBackClickListener(private val activity: CircleNewMembersActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.onBackPressed()
    }
}
