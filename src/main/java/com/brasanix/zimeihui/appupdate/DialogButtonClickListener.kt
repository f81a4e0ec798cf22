/*
 * Routes the buttons of the privacy dialog. The text view and the OK button close the dialog and
 * request the advert for the current app version. The cancel button first opens the privacy web
 * page and then closes the dialog.
 */
package com.brasanix.zimeihui.appupdate

import android.view.View
import com.brasanix.camrea.R
import com.brasanix.customviews.dialog.listener.DialogViewClickListener
import com.brasanix.customviews.dialog.TDialog
import com.brasanix.customviews.dialog.base.BindViewHolder
import com.brasanix.tools.util.DeviceUtil
import com.brasanix.zimeihui.activity.ZmhMainActivity

internal class DialogButtonClickListener(
        private val activity: ZmhMainActivity,
        private val owner: MainVersionUpdater
) : DialogViewClickListener {

    override fun onViewClick(viewHolder: BindViewHolder?, view: View, tDialog: TDialog) {
        when (view.id) {
            R.id.textinfo -> {
                tDialog.dismiss()
                // The privacy flag is left unchanged here, because showPrivacyDialog already set
                // it to true when the dialog appeared.
                owner.presenter?.loadAdvert(DeviceUtil.getVersion(activity))
            }
            R.id.cancel_btn -> {
                owner.openCircleWebPage()
                tDialog.dismiss()
            }
            R.id.ok_btn -> {
                tDialog.dismiss()
                owner.presenter?.loadAdvert(DeviceUtil.getVersion(activity))
            }
        }
    }
}
