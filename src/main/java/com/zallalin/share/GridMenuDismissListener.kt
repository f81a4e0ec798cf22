/*
 * Click handler for a dialog view that ignores which view was clicked and only dismisses the
 * TDialog it is handed.
 */
package com.zallalin.share

import android.view.View
import com.brasanix.customviews.dialog.TDialog
import com.brasanix.customviews.dialog.base.BindViewHolder
import com.brasanix.customviews.dialog.listener.OnViewClickListener

/**
 * The panel's cancel button: closes the panel.
 */
class GridMenuDismissListener : OnViewClickListener {
    override fun onViewClick(viewHolder: BindViewHolder, view: View, tDialog: TDialog) {
        tDialog.dismiss()
    }
}
