/*
 * Handles the reload click by calling showTimePickerView on the withdraw list activity.
 */
package com.brasanix.personal.activity

import android.view.View

internal class WithdrawReloadClickListener(private val activity: WithdrawListActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.showTimePickerView()
    }
}
