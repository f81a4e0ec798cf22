/*
 * Closes the dialog held in the shared reference when cancel is clicked and does nothing else.
 */
package com.brasanix.circle.activity

import android.view.View
import com.brasanix.customviews.dialog.TDialog
import com.brasanix.tools.SafeClickListener
import kotlin.jvm.internal.Ref

class CreateTopicCancelClickListener(private val dialogRef:Ref.ObjectRef<TDialog?>): SafeClickListener() {
    override fun onClick(view: View?) {
        super.onClick(view)
        // The reference is read at click time, so a dialog assigned after this listener was built
        // is still found.
        dialogRef.element?.dismiss()
    }
}
