/*
 * Records a dialog-view tracking event for the tapped view, then closes the special share dialog;
 * it is bound to the dialog's background layout.
 */
package com.zallalin.shop.views

import android.view.View
import com.sensorsdata.analytics.android.sdk.lifecycle.Tracker

internal class SpecialShareBaseLayoutListener(private val dialog: SpecialShareDialog) : View.OnClickListener {
    override fun onClick(view: View) {
        Tracker.trackDialogView(view)
        dialog.dismiss()
    }
}
