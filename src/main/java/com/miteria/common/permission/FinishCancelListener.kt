/*
 * Closes the given Activity when the dialog is cancelled, such as by the back key.
 */
package com.miteria.common.permission

import android.app.Activity
import android.content.DialogInterface

internal class FinishCancelListener(private val activity: Activity) : DialogInterface.OnCancelListener {

    override fun onCancel(dialog: DialogInterface) {
        activity.finish()
    }
}
