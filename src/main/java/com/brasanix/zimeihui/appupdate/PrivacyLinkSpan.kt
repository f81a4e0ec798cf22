/*
 * Clickable span over the highlighted part of the privacy text. A tap goes through the binder's
 * owner to openCircleWebPage.
 */
package com.brasanix.zimeihui.appupdate

import android.view.View
import com.brasanix.zimeihui.screen.NoUnderlineClickableSpan

/**
 * 隐私弹窗文本中的可点击部分，点击后打开圈子 Web 页。
 */
class PrivacyLinkSpan internal constructor(private val holder: PrivacySpanBinder) : NoUnderlineClickableSpan() {

    override fun onClick(widget: View) = holder.owner.openCircleWebPage()


}
