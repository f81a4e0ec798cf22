/*
 * Copies the dialog's shareUrl to the clipboard and shows a toast if toasts are enabled; unlike
 * the share entries, it leaves the dialog open.
 */
package com.zallalin.shop.views

import android.view.View
import com.fensato.www.utils.ShareUtils
import com.brasanix.tools.util.ToastUtils

internal class SpecialShareCopyListener(private val dialog: SpecialShareDialog) : View.OnClickListener {
    override fun onClick(view: View) {
        ShareUtils.copyToClipboard(dialog.shareUrl)
        ToastUtils.showToastIfEnabled("已复制链接到剪切板")
    }
}
