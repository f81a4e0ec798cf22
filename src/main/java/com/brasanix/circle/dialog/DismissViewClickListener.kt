/*
 * Stateless singleton that dismisses whichever TDialog delivers a registered view click. The menu
 * and channel dialogs register it for their cancel view, and a null dialog is ignored.
 */
package com.brasanix.circle.dialog

import android.view.View
import com.brasanix.customviews.dialog.TDialog
import com.brasanix.customviews.dialog.listener.DialogViewClickListener
import com.brasanix.customviews.dialog.base.BindViewHolder

internal object DismissViewClickListener : DialogViewClickListener {
    override fun onViewClick(viewHolder: BindViewHolder?, view: View?, tDialog: TDialog?) {
        tDialog?.dismiss()
    }
}
