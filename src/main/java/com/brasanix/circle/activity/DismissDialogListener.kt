/*
 * Provides one shared, stateless dialog click handler that dismisses the dialog whichever
 * registered view was tapped. A null dialog is a no-op.
 */
package com.brasanix.circle.activity

import android.view.View
import com.brasanix.customviews.dialog.TDialog
import com.brasanix.customviews.dialog.listener.DialogViewClickListener
import com.brasanix.customviews.dialog.base.BindViewHolder

/**
 * 关闭对话框
 */
internal object DismissDialogListener: DialogViewClickListener {
    override fun onViewClick(viewHolder: BindViewHolder?, view: View?, tDialog: TDialog?) {
        tDialog?.dismiss()
    }
}
