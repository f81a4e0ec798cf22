/*
 * Handles the retry click the same way, reopening the withdraw list's time picker.
 */
package com.brasanix.personal.activity

import android.view.View

internal class WithdrawRetryClickListener(private val activity: WithdrawListActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.showTimePickerView()
    }
}
