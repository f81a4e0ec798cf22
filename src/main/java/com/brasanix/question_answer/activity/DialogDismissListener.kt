/*
 * Click listener that dismisses the dialog in the shared reference, reading it at click time so a
 * dialog assigned later is still found.
 */
package com.brasanix.question_answer.activity

import android.view.View
import com.brasanix.customviews.dialog.TDialog
import com.brasanix.tools.SafeClickListener
import kotlin.jvm.internal.Ref

internal class DialogDismissListener(
        private val dialogRef: Ref.ObjectRef<TDialog?>
) : SafeClickListener() {
    override fun onClick(v: View?) {
        super.onClick(v)
        dialogRef.element?.dismiss()
    }
}
