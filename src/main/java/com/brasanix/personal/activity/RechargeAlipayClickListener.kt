package com.brasanix.personal.activity

import android.view.View

class RechargeAlipayClickListener(private val activity: RechargeActivity) : View.OnClickListener {
    override fun onClick(it: View?) {
        // Tapping the channel that is already selected is ignored, so updatePayChannelIcons only runs on
        // a change.
        if (activity.payChannel == "ALI") {
            return
        }
        activity.payChannel = "ALI"
        activity.updatePayChannelIcons(activity.payChannel)
    }
}
