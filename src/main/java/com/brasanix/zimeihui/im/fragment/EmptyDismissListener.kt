/*
 * Dismiss listener that does nothing when the dialog closes.
 */
package com.brasanix.zimeihui.im.fragment

import android.content.DialogInterface

object EmptyDismissListener : DialogInterface.OnDismissListener{
    override fun onDismiss(p0: DialogInterface?) {

    }
}
