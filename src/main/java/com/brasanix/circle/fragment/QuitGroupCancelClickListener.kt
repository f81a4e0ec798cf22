/*
 * Handles a click by recording it with Tracker, labelled from a string resource, and dismissing
 * the TDialog held in dialogRef.
 */
package com.brasanix.circle.fragment

import android.view.View
import com.sensorsdata.analytics.android.sdk.lifecycle.Tracker
import com.brasanix.circle.R
import com.brasanix.customviews.dialog.TDialog
import com.brasanix.tools.ClickHelper
import kotlin.jvm.internal.Ref

class QuitGroupCancelClickListener(
        private val fragment: CircleListFragment,
        private val dialogRef: Ref.ObjectRef<TDialog>) : ClickHelper.SafeClickListener() {
    override fun onClick(view: View?) {
        super.onClick(view)
        Tracker.trackClick(fragment.activity?.getString(R.string.MyGroupPage_cancel_quit_group))
        // The dialog is read from the holder at click time, so it may be set after this listener
        // is built. If it is still null, nothing is dismissed.
        dialogRef.element?.dismiss()
    }
}
