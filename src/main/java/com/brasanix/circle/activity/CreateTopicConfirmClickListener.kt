/*
 * Confirms topic deletion. It asks the presenter to delete the screen's current topic and then
 * closes the dialog held in the shared reference.
 */
package com.brasanix.circle.activity

import android.view.View
import com.brasanix.customviews.dialog.TDialog
import com.brasanix.tools.SafeClickListener
import kotlin.jvm.internal.Ref

class CreateTopicConfirmClickListener(
    private val activity: CreateAndUpdateTopicActivity,
    private val dialogRef: Ref.ObjectRef<TDialog?>
): SafeClickListener() {
    override fun onClick(view: View?) {
        super.onClick(view)
        activity.mPresenter?.deleteTopic(activity.topicId)
        dialogRef.element?.dismiss()
    }

}
