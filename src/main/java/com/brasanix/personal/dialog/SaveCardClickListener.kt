/*
 * On click, tracks the event, captures the given view as a bitmap through the invite-friend
 * dialog, saves it, then dismisses the dialog.
 */
package com.brasanix.personal.dialog

import android.view.View
import com.sensorsdata.analytics.android.sdk.lifecycle.Tracker

 internal class SaveCardClickListener internal constructor(private val view: View, private val dialog: InviteFriendDialog) : View.OnClickListener {

    override fun onClick(v: View) {
        Tracker.trackDialogView(v)
        val cachebmp = dialog.captureView(view)
        dialog.saveBitmap(cachebmp)
        dialog.dismiss()
    }


}
