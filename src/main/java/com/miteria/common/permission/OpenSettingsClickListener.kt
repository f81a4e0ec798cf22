/*
 * On a dialog button click, opens this app's system settings page through the requester, then
 * finishes the Activity.
 */
package com.miteria.common.permission

import android.app.Activity
import android.content.DialogInterface

internal class OpenSettingsClickListener(private val request: PermissionRequester, private val activity: Activity) :
    DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        request.openAppSettings()
        activity.finish()
    }
}
