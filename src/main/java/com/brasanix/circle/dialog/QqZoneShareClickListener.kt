/*
 * On a tap, reports beanPosition and the qq_zone_share view's id through the optional
 * itemClickListener, then dismisses the dialog in every case.
 */
package com.brasanix.circle.dialog

import android.view.View
import android.widget.LinearLayout
import com.brasanix.circle.R

internal class QqZoneShareClickListener : View.OnClickListener {
    private var dialog: ShareDialog

    constructor(dialog: ShareDialog) {
        this.dialog = dialog
    }

    override fun onClick(v: View?) {
        if(dialog.itemClickListener != null) dialog.itemClickListener!!.onItemAction(dialog.beanPosition, dialog.findViewById<LinearLayout>(R.id.qq_zone_share).id)
        dialog.dismiss()
    }
}
