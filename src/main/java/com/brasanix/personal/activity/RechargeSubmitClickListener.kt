/*
 * Passes each tap straight to the activity's submitRecharge.
 */
package com.brasanix.personal.activity

import android.view.View

class RechargeSubmitClickListener(private val activity: RechargeActivity) : View.OnClickListener {
    override fun onClick(it: View?) {
        activity.submitRecharge()
    }
}
