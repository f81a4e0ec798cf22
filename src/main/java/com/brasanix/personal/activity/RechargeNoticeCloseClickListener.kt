/*
 * Hides the recharge screen's notice_layout with GONE when tapped, so the notice also stops taking
 * layout space.
 */
package com.brasanix.personal.activity

import android.view.View
import android.widget.RelativeLayout
import com.brasanix.personal.R

class RechargeNoticeCloseClickListener(private val activity: RechargeActivity) : View.OnClickListener {
    override fun onClick(it: View?) {
        activity.findViewById<RelativeLayout>(R.id.notice_layout).visibility = View.GONE
    }
}
