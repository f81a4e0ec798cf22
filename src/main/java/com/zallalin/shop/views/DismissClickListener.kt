/*
 * Records the tap for analytics, then closes the share dialog it was built with.
 */
package com.zallalin.shop.views

import android.view.View
import com.sensorsdata.analytics.android.sdk.lifecycle.Tracker

class DismissClickListener(private val dialog: ZeroShareDialog) : View.OnClickListener {
    override fun onClick(v: View) {
        Tracker.trackDialogView(v)
        dialog.dismiss()
    }
}
