/*
 * Confirm handler that passes the dialog's current isChecked to onBtnOk when a callback is set and
 * then dismisses the dialog.
 */
package com.fensato.www.dialog

import android.view.View

internal class ShareConfirmClickListener(private val dialog: LiveYuShareTipDialog) : View.OnClickListener {
    override fun onClick(v: View) {
        dialog.callback?.onBtnOk(dialog.isChecked)
        dialog.dismiss()
    }
}
