/*
 * Dismisses the dialog on any button press; it holds no state, so one shared instance serves every
 * dialog.
 */
package com.brasanix.circle.fragment

import android.content.DialogInterface

internal class DismissClickListener : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }

    companion object {
        val instance = DismissClickListener()
    }
}
