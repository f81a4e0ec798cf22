/*
 * OK-button handler that calls onBtnOk when a callback is set and then dismisses the stop-live
 * dialog.
 */
package com.fensato.www.dialog

import android.view.View

internal class StopLiveOkClickListener(private val dialog: StopLiveDialog) : View.OnClickListener {
    override fun onClick(v: View) {
        dialog.callback?.onBtnOk()
        dialog.dismiss()
    }
}
