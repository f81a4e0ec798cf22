/*
 * On dismissal, finishes the activity with result true only when type is "1".
 */
package com.brasanix.circle.activity

import android.content.DialogInterface

internal class GroupListDismissListener(val activity: GroupListActivity, val type: String) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface) {
        if (type == "1") activity.finishWithResult(true)
    }
}
