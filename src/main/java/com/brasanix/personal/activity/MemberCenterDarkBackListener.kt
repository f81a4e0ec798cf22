/*
 * Sends a click on the bound view to the member center's back handling.
 */
package com.brasanix.personal.activity

import android.view.View

internal class MemberCenterDarkBackListener(private val activity: MemberCenterActivity) :
    View.OnClickListener {
    override fun onClick(it: View) {
        activity.onBackPressed()
    }
}
