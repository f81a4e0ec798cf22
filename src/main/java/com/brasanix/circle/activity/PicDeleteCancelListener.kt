/*
 * A stateless singleton that only dismisses the dialog, so one instance serves every delete
 * prompt.
 */
package com.brasanix.circle.activity

import android.content.DialogInterface

internal object PicDeleteCancelListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }

}
