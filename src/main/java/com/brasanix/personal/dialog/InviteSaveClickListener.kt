/*
 * Logs the tap, snapshots the invite card's content_layout, saves it through the dialog, and then
 * closes the dialog.
 */
package com.brasanix.personal.dialog

import android.view.View
import android.widget.RelativeLayout
import com.sensorsdata.analytics.android.sdk.lifecycle.Tracker
import com.brasanix.personal.R

class InviteSaveClickListener(val dialog: InviteDialog) : View.OnClickListener{
    override fun onClick(it: View) {
        Tracker.trackDialogView(it)
        val layout = dialog.findViewById<RelativeLayout>(R.id.content_layout)
        // Capture happens before dismiss, while the card is still attached and drawn.
        val cachebmp = dialog.captureView(layout)
        dialog.saveBitmap(cachebmp)
        dialog.dismiss()
    }
}
