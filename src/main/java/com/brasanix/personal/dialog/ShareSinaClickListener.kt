/*
 * On click, tracks the event, renders the given view to a bitmap via the dialog, passes it to
 * share3 for Sina, then dismisses the dialog.
 */
package com.brasanix.personal.dialog

import android.view.View
import com.sensorsdata.analytics.android.sdk.lifecycle.Tracker
import com.umeng.socialize.bean.SHARE_MEDIA

 internal class ShareSinaClickListener internal constructor(private val view: View, private val dialog: InviteFriendDialog) : View.OnClickListener {

    override fun onClick(v: View) {
        Tracker.trackDialogView(v)
        val cachebmp = dialog.captureView(view)
        dialog.share3(SHARE_MEDIA.SINA, cachebmp)
        dialog.dismiss()
    }
}
