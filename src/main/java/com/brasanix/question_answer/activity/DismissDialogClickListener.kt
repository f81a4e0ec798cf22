/*
 * Dismisses the dialog held in a shared Ref.ObjectRef. The element is read at click time, so a
 * dialog stored after this listener was built is still found; a null element makes the tap do
 * nothing.
 */
package com.brasanix.question_answer.activity

import android.view.View
import com.brasanix.customviews.dialog.TDialog
import com.brasanix.tools.ClickHelper
import kotlin.jvm.internal.Ref

class DismissDialogClickListener(
    private val dialogRef: Ref.ObjectRef<TDialog?>
) : ClickHelper.SafeClickListener() {

    override fun onClick(view: View) {
        super.onClick(view)
        dialogRef.element?.dismiss()
    }
}
