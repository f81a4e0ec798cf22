/*
 * Click listener that records the click with the analytics tracker, then dismisses the invite
 * dialog it was built with, if any.
 */
package com.brasanix.personal.dialog

import android.view.View
import com.sensorsdata.analytics.android.sdk.lifecycle.Tracker

 internal class DismissDialogClickListener : View.OnClickListener {

     private var dialog: InviteDialog? = null

    internal constructor(dialog: InviteDialog) {
        this.dialog = dialog
    }

    override fun onClick(v: View) {
        Tracker.trackDialogView(v)
        dialog?.dismiss()
    }


}
