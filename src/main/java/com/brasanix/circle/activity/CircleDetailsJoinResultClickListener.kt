/*
 * Closes the join result dialog on click through a shared reference, so the dialog can be assigned
 * after this listener is built; a null element does nothing.
 */
package com.brasanix.circle.activity

import android.view.View
import com.brasanix.customviews.dialog.TDialog
import com.brasanix.tools.ClickHelper.SafeClickListener
import kotlin.jvm.internal.Ref

class CircleDetailsJoinResultClickListener(private val dialogRef: Ref.ObjectRef<TDialog?>) : SafeClickListener() {
    override fun onClick(v: View?) {
        super.onClick(v)
        dialogRef.element?.dismiss()
    }
}
