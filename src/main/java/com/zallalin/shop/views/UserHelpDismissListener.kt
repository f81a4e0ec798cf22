/*
 * Records the tap for analytics, then closes the help dialog it holds.
 */
package com.zallalin.shop.views

import android.view.View
import com.sensorsdata.analytics.android.sdk.lifecycle.Tracker

class UserHelpDismissListener(private val dialog: UserHelpDialog) : View.OnClickListener {
    override fun onClick(v: View) {
        Tracker.trackDialogView(v)
        dialog.dismiss()
    }
}
