/*
 * Closes the dialog it is attached to when the bound view is clicked, and ignores a null dialog.
 * Being an object, one shared instance serves every dialog that uses it.
 */
package com.brasanix.circle.activity

import android.view.View
import com.brasanix.customviews.dialog.TDialog
import com.brasanix.customviews.dialog.base.BindViewHolder
import com.brasanix.customviews.dialog.listener.DialogViewClickListener

object CircleManageMenuCancelListener : DialogViewClickListener {
    override fun onViewClick(viewHolder: BindViewHolder?, v: View?, dialog: TDialog?) {
        if (dialog != null) {
            dialog.dismiss()
        }
    }
}
