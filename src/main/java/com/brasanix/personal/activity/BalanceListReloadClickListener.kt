/*
 * Handles a reload click by calling showTimePickerView on the balance list activity, the same
 * action as the load listener.
 */
package com.brasanix.personal.activity

import android.view.View

internal class BalanceListReloadClickListener(private val activity: BalanceListActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.showTimePickerView()
    }
}
