package com.brasanix.personal.activity

import android.view.View

internal class MemberCenterBackListener2(private val activity: MemberCenterActivity) :
    View.OnClickListener {
    override fun onClick(it: View) {
        // Goes through onBackPressed so the activity's own back handling runs.
        activity.onBackPressed()
    }
}
