/*
 * Closes the ShareDialog it was built with when its view, the cancel text, is tapped.
 */
package com.brasanix.circle.dialog

import android.view.View

internal class CancelClickListener : View.OnClickListener {
    private var dialog: ShareDialog

    constructor(dialog: ShareDialog) {
        this.dialog = dialog
    }

    override fun onClick(v: View?) {
        dialog.dismiss()
    }
}
