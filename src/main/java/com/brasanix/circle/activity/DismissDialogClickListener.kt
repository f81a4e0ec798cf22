/*
 * When tapped, dismisses the dialog held in a shared Ref.ObjectRef. The dialog is read at click
 * time, so it can be stored after this listener is built.
 */
package com.brasanix.circle.activity

import android.view.View
import com.brasanix.customviews.dialog.TDialog
import com.brasanix.tools.ClickHelper
import kotlin.jvm.internal.Ref

class DismissDialogClickListener(private val dialogRef: Ref.ObjectRef<TDialog?>) : ClickHelper.SafeClickListener() {
    override fun onClick(v: View?) {
        super.onClick(v)
        // If no dialog has been stored yet, element is null and the tap does nothing.
        dialogRef.element?.dismiss()
    }
}
