/*
 * Click listener that finishes the given activity and then dismisses the dialog in the shared
 * reference, which is read at click time and skipped when null.
 */
package com.brasanix.question_answer.activity

import android.view.View
import com.brasanix.customviews.dialog.TDialog
import com.brasanix.tools.SafeClickListener
import kotlin.jvm.internal.Ref

internal class FinishDialogClickListener(
        private val activity: PostQuestionsActivity,
        private val dialogRef: Ref.ObjectRef<TDialog?>
) : SafeClickListener() {
    override fun onClick(v: View?) {
        super.onClick(v)
        activity.finish()
        dialogRef.element?.dismiss()
    }

}
