/*
 * Stateless shared click handler for the privacy dialog. The confirm view opens the chat route,
 * the cancel view does nothing, and the dialog is dismissed after any click, including clicks on
 * other views.
 */
package com.brasanix.personal.activity

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.brasanix.customviews.dialog.TDialog
import com.brasanix.customviews.dialog.listener.DialogViewClickListener
import com.brasanix.customviews.dialog.base.BindViewHolder
import com.brasanix.personal.R

internal object PrivacyDialogClickListener : DialogViewClickListener {

    override fun onViewClick(holder: BindViewHolder, view: View, tDialog: TDialog) {
        when (view.id) {
            R.id.privacy_dialog_cancel -> {
            }
            R.id.privacy_dialog_yes -> ARouter.getInstance().build("/app/chat").navigation()
        }
        tDialog.dismiss()
    }
}
