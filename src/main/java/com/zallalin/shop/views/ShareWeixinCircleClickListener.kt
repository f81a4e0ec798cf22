/*
 * Records the tap, asks the dialog to share to WeChat Moments, then dismisses the dialog once the
 * share has been started.
 */
package com.zallalin.shop.views

import android.view.View
import com.sensorsdata.analytics.android.sdk.lifecycle.Tracker
import com.umeng.socialize.bean.SHARE_MEDIA

class ShareWeixinCircleClickListener(private val dialog: ZeroShareDialog) : View.OnClickListener {
    override fun onClick(v: View) {
        Tracker.trackDialogView(v)
        dialog.shareTo(SHARE_MEDIA.WEIXIN_CIRCLE)
        dialog.dismiss()
    }
}
