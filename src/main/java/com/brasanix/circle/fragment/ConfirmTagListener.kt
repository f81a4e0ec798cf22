/*
 * Confirm button of a tag dialog: it tracks the click, removes the label at the stored position
 * from the fragment, and then dismisses the dialog.
 */
package com.brasanix.circle.fragment

import android.content.DialogInterface
import com.sensorsdata.analytics.android.sdk.lifecycle.Tracker
import com.brasanix.circle.R

internal class ConfirmTagListener(private val outer: PostTagListener, private val position: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        Tracker.trackClick(outer.fragment.activity?.getString(R.string.AddLabelPage_Confirm))
        outer.fragment.removeLabel(position)
        dialog.dismiss()
    }
}
