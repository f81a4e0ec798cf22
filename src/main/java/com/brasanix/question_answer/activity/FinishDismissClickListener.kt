/*
 * Closes the answer screen and then dismisses the dialog read from the shared ref at click time.
 * finish() runs first; if the ref is null, the tap only finishes the activity.
 */
package com.brasanix.question_answer.activity

import android.view.View
import com.brasanix.customviews.dialog.TDialog
import com.brasanix.tools.ClickHelper
import kotlin.jvm.internal.Ref

class FinishDismissClickListener(
    private val activity: AnswerQuestionsActivity,
    private val dialogRef: Ref.ObjectRef<TDialog?>
) : ClickHelper.SafeClickListener() {

    override fun onClick(view: View) {
        super.onClick(view)
        activity.finish()
        dialogRef.element?.dismiss()
    }
}
