/*
 * Shows a confirm dialog for taking an entry off the blacklist: the OK button starts the removal
 * through the activity's presenter and the clear button only closes the dialog.
 */
package com.brasanix.personal.activity

import android.view.View
import com.brasanix.customviews.dialog.TDialog
import com.brasanix.customviews.dialog.base.BindViewHolder
import com.brasanix.customviews.dialog.listener.DialogViewClickListener
import com.brasanix.personal.R

internal class BlackListDialogListener(
    private val activity: BlackListActivity,
    private val itemId: String,
    private val index: Int
) : DialogViewClickListener {
    override fun onViewClick(viewHolder: BindViewHolder, view: View, tDialog: TDialog) {
        val id = view.id
        if (id == R.id.btnOk) {
            // The flag is raised before the presenter call so the activity can tell this request
            // was a removal.
            activity.isRemoving = true
            activity.presenter?.removeFromBlackList(itemId, index)
            tDialog.dismiss()
        } else if (id == R.id.btnClear) {
            //取消按钮
            tDialog.dismiss()
        }
    }
}
