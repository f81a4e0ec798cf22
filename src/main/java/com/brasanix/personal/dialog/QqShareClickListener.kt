/*
 * Logs the tap, snapshots the caller's share view, and shares it to SHARE_MEDIA.QQ through share3
 * before closing the dialog.
 */
package com.brasanix.personal.dialog

import android.view.View
import com.sensorsdata.analytics.android.sdk.lifecycle.Tracker
import com.umeng.socialize.bean.SHARE_MEDIA

class QqShareClickListener(val view: View, val dialog: InviteFriendDialog): View.OnClickListener{
    override fun onClick(it: View) {
        Tracker.trackDialogView(it)
        val cachebmp = dialog.captureView(view)
        dialog.share3(SHARE_MEDIA.QQ, cachebmp)
        dialog.dismiss()
    }

}
