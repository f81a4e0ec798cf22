/*
 * Cancel button of a tag dialog: dismisses the dialog, then tracks a click labelled with the
 * cancel string resource.
 */
package com.brasanix.circle.fragment

import android.content.DialogInterface
import com.sensorsdata.analytics.android.sdk.lifecycle.Tracker
import com.brasanix.circle.R

internal class CancelTagListener(private val outer: PostTagListener) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        // The label is null when the fragment has no activity.
        Tracker.trackClick(outer.fragment.activity?.getString(R.string.AddLabelPage_cancel))
    }
}
