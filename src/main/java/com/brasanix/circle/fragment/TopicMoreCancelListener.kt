/*
 * On the dialog's cancel button, records a click labelled by a string resource from the owning
 * fragment's activity, then dismisses the dialog.
 */
package com.brasanix.circle.fragment

import android.content.DialogInterface
import com.sensorsdata.analytics.android.sdk.lifecycle.Tracker
import com.brasanix.circle.R

class TopicMoreCancelListener(private val fragment: DeleteRecordClickListener) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        Tracker.trackClick(fragment.fragment.activity?.getString(R.string.SearchLabelPage_cancel_search))
        dialog.dismiss()
    }
}
