/*
 * Logs the tap with Tracker.trackDialogView, then closes the InviteFriendDialog it was built with.
 */
package com.brasanix.personal.dialog

import android.view.View
import com.sensorsdata.analytics.android.sdk.lifecycle.Tracker

class FriendDismissClickListener(val dialog:InviteFriendDialog): View.OnClickListener{
    override fun onClick(it: View) {
        Tracker.trackDialogView(it)
        dialog.dismiss()
    }

}
