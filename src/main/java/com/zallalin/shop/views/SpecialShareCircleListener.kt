/*
 * Shares the dialog's current content to the WEIXIN_CIRCLE platform, then closes the dialog.
 */
package com.zallalin.shop.views

import android.view.View
import com.umeng.socialize.bean.SHARE_MEDIA

internal class SpecialShareCircleListener(private val dialog: SpecialShareDialog) : View.OnClickListener {
    override fun onClick(view: View) {
        dialog.shareTo(SHARE_MEDIA.WEIXIN_CIRCLE)
        dialog.dismiss()
    }
}
