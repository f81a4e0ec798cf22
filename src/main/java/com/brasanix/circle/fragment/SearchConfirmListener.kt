/*
 * Confirm-button handler for a dialog: it records a click with Tracker using the confirm label,
 * asks the fragment's presenter (reached through owner.owner) to request data, then dismisses the
 * dialog.
 */
package com.brasanix.circle.fragment

import android.content.DialogInterface
import com.sensorsdata.analytics.android.sdk.lifecycle.Tracker
import com.brasanix.circle.R

class SearchConfirmListener(private val owner: DeleteHistoryClickListener): DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        Tracker.trackClick(owner.owner.activity?.getString(R.string.SearchLabelPage_Confirm))
        owner.owner.mPresenter?.requestData()
        dialog!!.dismiss()
    }
}
