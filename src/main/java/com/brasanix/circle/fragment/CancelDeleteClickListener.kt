/*
 * Cancel button of the delete-history dialog: it records a tracked click, then closes the dialog.
 */
package com.brasanix.circle.fragment

import android.content.DialogInterface
import com.sensorsdata.analytics.android.sdk.lifecycle.Tracker
import com.brasanix.circle.R

class CancelDeleteClickListener(private val owner:DeleteHistoryClickListener):DialogInterface.OnClickListener{
    override fun onClick(dialog: DialogInterface, which: Int) {
        // The search fragment is reached through the owning listener, and a detached fragment
        // gives a null label.
        Tracker.trackClick(owner.owner.activity?.getString(R.string.SearchLabelPage_cancel_search))
        dialog.dismiss()
    }

}
