/*
 * Handles the two buttons of the version update dialog, choosing each branch by forceUpdate.
 * Declining a normal update moves on to the privacy dialog, while declining a forced one opens the
 * force-update dialog. Accepting a forced update opens VersionUpdateActivity, while accepting a
 * normal one starts the download in place.
 */
package com.brasanix.zimeihui.appupdate

import android.view.View
import com.fensato.www.update.UpdateDownloader
import com.fensato.www.utils.ViewUtils
import com.brasanix.camrea.R
import com.brasanix.personal.entry.VersionUpdateData
import com.brasanix.zimeihui.activity.ZmhMainActivity
import com.brasanix.zimeihui.dialog.AppUpdateDialog
import kotlin.jvm.internal.Ref

/**
 * 版本弹窗按钮响应：普通更新 → 直接下载；强制更新 → 跳更新页。
 */
internal class VersionDialogClickListener(
        private val dialogRef: Ref.ObjectRef<AppUpdateDialog?>,
        private val owner: MainVersionUpdater,
        private val updateData: VersionUpdateData,
        private val activityRef: Ref.ObjectRef<ZmhMainActivity?>
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (view.id) {
            R.id.not_update_btn -> {
                // The two buttons test forceUpdate differently. A value such as 2 takes the force
                // branch here but the download branch below.
                if (updateData.result.forceUpdate == 0) {
                    dialogRef.element?.dismiss()
                    owner.showPrivacyDialog()
                } else {
                    dialogRef.element?.dismiss()
                    owner.showForceUpdateDialog(updateData.result.packageAddressUrl)
                }
            }
            R.id.goto_update_btn -> {
                if (updateData.result.forceUpdate == 1) {
                    // 强制更新：跳转到更新页
                    dialogRef.element?.dismiss()
                    val act = activityRef.element
                    if (act != null) {
                        val eBuilder = ViewUtils.createIntentBuilder(act, com.brasanix.zimeihui.activity.center.VersionUpdateActivity::class.java)
                        if (eBuilder != null) {
                            eBuilder.putIntentExtra("apk_version_url", updateData.result.packageAddressUrl)
                            eBuilder.start()
                        }
                    }
                } else {
                    // The download starts before the dialog is dismissed. The activity comes from
                    // the strong Ref that showVersionUpdate filled.
                    UpdateDownloader.getInstance(activityRef.element).startDownload(updateData.result.packageAddressUrl, true)
                    dialogRef.element?.dismiss()
                }
                // Clears the privacy flag after either update path, so the next showPrivacyDialog
                // call shows the dialog again.
                owner.setPopupShowing(false)
            }
        }
    }
}
