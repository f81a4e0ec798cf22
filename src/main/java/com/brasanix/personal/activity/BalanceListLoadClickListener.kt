/*
 * Handles a click by calling showTimePickerView on the owning balance list activity.
 */
package com.brasanix.personal.activity

import android.view.View

internal class BalanceListLoadClickListener(private val activity: BalanceListActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.showTimePickerView()
    }
}
