/*
 * Closes the dialog held in the Ref when clicked. The Ref is read at click time, after the base
 * click handling has run.
 */
package com.brasanix.circle.activity

import android.view.View
import com.brasanix.customviews.dialog.TDialog
import com.brasanix.tools.ClickHelper.SafeClickListener
import kotlin.jvm.internal.Ref

class DialogDismissClickListener(private val dialogRef: Ref.ObjectRef<*>) : SafeClickListener() {
    override fun onClick(v: View) {
        super.onClick(v)
        (dialogRef.element as TDialog?)?.dismiss()
    }
}
