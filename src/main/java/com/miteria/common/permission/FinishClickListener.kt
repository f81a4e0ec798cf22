/*
 * Closes the given Activity on a dialog button click, whichever button was pressed.
 */
package com.miteria.common.permission

import android.app.Activity
import android.content.DialogInterface

internal class FinishClickListener(private val activity: Activity) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        activity.finish()
    }
}
