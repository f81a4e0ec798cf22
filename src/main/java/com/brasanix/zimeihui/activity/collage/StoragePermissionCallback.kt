/*
 * Serves as the share dialog's permission listener. On click it asks the activity for storage
 * write and read permissions under request code 1000.
 */
package com.brasanix.zimeihui.activity.collage

import android.Manifest
import com.brasanix.zimeihui.dialog.callback.ClickListener

class StoragePermissionCallback(private val host: NewListShareClickListener) : ClickListener {
    override fun onClick() {
        host.activity.requestPermission(1000, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
    }

}
