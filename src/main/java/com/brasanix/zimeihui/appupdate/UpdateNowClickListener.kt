/*
 * Positive button of the force-update dialog. It closes the dialog and starts
 * VersionUpdateActivity with the package url under apk_version_url, the same key the version
 * dialog uses. The main activity stays open.
 */
package com.brasanix.zimeihui.appupdate

import android.content.DialogInterface
import com.fensato.www.utils.ViewUtils
import com.brasanix.zimeihui.activity.ZmhMainActivity

/**
 * 强制更新弹窗：立即更新 → 跳转到更新页。
 */
internal class UpdateNowClickListener(
        private val activity: ZmhMainActivity,
        private val apkUrl: String
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        val eBuilder = ViewUtils.createIntentBuilder(activity, com.brasanix.zimeihui.activity.center.VersionUpdateActivity::class.java)
        eBuilder.putIntentExtra("apk_version_url", apkUrl)
        eBuilder.start()
    }
}
