/*
 * Click handler that dismisses whichever dialog the shared reference holds at click time; while
 * the reference is empty the click does nothing.
 */
package com.brasanix.circle.fragment

import android.view.View
import com.brasanix.customviews.dialog.TDialog
import com.brasanix.tools.SafeClickListener
import kotlin.jvm.internal.Ref

class DismissDialogClickListener2(val dialogRef: Ref.ObjectRef<TDialog>): SafeClickListener(){
    override fun onClick(v: View?) {
        super.onClick(v)
        dialogRef.element?.dismiss()
    }
}
