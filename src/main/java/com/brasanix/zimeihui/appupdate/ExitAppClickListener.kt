/*
 * Negative button of the force-update dialog: it closes the dialog and then finishes the main
 * activity.
 */
package com.brasanix.zimeihui.appupdate

import android.content.DialogInterface
import com.brasanix.zimeihui.activity.ZmhMainActivity

/**
 * 强制更新弹窗：退出程序 → 结束页面。
 */
internal class ExitAppClickListener(private val activity: ZmhMainActivity) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        activity.finish()
    }
}
