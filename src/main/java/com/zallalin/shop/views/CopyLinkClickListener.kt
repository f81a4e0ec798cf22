/*
 * Records the tap for analytics, copies the dialog's shareUrl to the clipboard, then shows a "link
 * copied" toast, leaving the dialog open.
 */
package com.zallalin.shop.views

import android.view.View
import com.fensato.www.utils.ShareUtils
import com.sensorsdata.analytics.android.sdk.lifecycle.Tracker
import com.brasanix.tools.util.ToastUtils

class CopyLinkClickListener(private val dialog: ZeroShareDialog) : View.OnClickListener {
    override fun onClick(v: View) {
        Tracker.trackDialogView(v)
        ShareUtils.copyToClipboard(dialog.shareUrl)
        ToastUtils.showToastIfEnabled("已复制链接到剪切板")
    }
}
