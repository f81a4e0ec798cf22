/*
 * Shared stateless listener for dialog views that dismisses the dialog it was called from; a null
 * dialog is ignored.
 */
package com.brasanix.circle.activity

import android.view.View
import com.brasanix.customviews.dialog.TDialog
import com.brasanix.customviews.dialog.listener.DialogViewClickListener
import com.brasanix.customviews.dialog.base.BindViewHolder

internal object MenuCancelListener : DialogViewClickListener {
    override fun onViewClick(viewHolder: BindViewHolder?, v: View?, tDialog: TDialog?) {
        tDialog?.dismiss()
    }
}
