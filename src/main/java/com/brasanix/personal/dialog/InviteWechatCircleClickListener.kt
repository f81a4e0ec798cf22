/*
 * Logs the tap, snapshots the invite card's content_layout, and shares it to
 * SHARE_MEDIA.WEIXIN_CIRCLE through share2 before closing the dialog.
 */
package com.brasanix.personal.dialog

import android.view.View
import android.widget.RelativeLayout
import com.sensorsdata.analytics.android.sdk.lifecycle.Tracker
import com.brasanix.personal.R
import com.umeng.socialize.bean.SHARE_MEDIA

class InviteWechatCircleClickListener(val dialog: InviteDialog) : View.OnClickListener{
    override fun onClick(it: View) {
        Tracker.trackDialogView(it)
        val layout = dialog.findViewById<RelativeLayout>(R.id.content_layout)
        val cachebmp = dialog.captureView(layout)
        // The bitmap is already captured, so dismissing right after does not change what is
        // shared.
        dialog.share2(SHARE_MEDIA.WEIXIN_CIRCLE, cachebmp)
        dialog.dismiss()
    }

}
