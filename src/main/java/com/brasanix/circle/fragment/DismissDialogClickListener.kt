/*
 * On click, runs the base click handling and then dismisses the dialog currently held in the
 * shared reference. Nothing happens while the reference is still null.
 */
package com.brasanix.circle.fragment

import android.view.View
import com.brasanix.customviews.dialog.TDialog
import com.brasanix.tools.SafeClickListener
import kotlin.jvm.internal.Ref

class DismissDialogClickListener(private val dialogRef: Ref.ObjectRef<TDialog?>):SafeClickListener() {
    override fun onClick(view: View?) {
        super.onClick(view)
        dialogRef.element?.dismiss()
    }
}
