/*
 * Click handler for dialogs that only close themselves when the OK button is pressed.
 */
package com.brasanix.zimeihui.activity

import android.view.View
import com.brasanix.camrea.R
import com.brasanix.customviews.dialog.TDialog
import com.brasanix.customviews.dialog.listener.DialogViewClickListener
import com.brasanix.customviews.dialog.base.BindViewHolder

/**
 * Description:<默认的点击直接取消弹窗的界面点击>
 */
internal object DismissOnOkClickListener : DialogViewClickListener {

    /**
     * Any view other than btnOk is ignored, and the dialog stays open.
     */
    override fun onViewClick(holder: BindViewHolder, view: View, tDialog: TDialog) {
        when (view.id) {
            R.id.btnOk -> tDialog.dismiss()
        }
    }
}
