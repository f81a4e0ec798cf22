/*
 * Shared, stateless click listener that closes whichever dialog reported the click; a null dialog
 * is ignored.
 */
package com.brasanix.question_answer.dialog

import android.view.View
import com.brasanix.customviews.dialog.TDialog
import com.brasanix.customviews.dialog.listener.DialogViewClickListener
import com.brasanix.customviews.dialog.base.BindViewHolder

internal object DismissClickListener : DialogViewClickListener {
    override fun onViewClick(viewHolder: BindViewHolder?, view: View?, tDialog: TDialog?) {
        tDialog?.dismiss()
    }

}
