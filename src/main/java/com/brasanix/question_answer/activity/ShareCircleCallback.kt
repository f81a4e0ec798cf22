/*
 * Share status callback for the WEIXIN_CIRCLE share started by ShareItemListener. On start it
 * passes the activity and its updateTotal to ShareHelper.requireContext, then resets the count. On
 * success it asks the presenter to update the points task and reload the note status for the
 * shared question's id. Failures are ignored.
 */
package com.brasanix.question_answer.activity

import com.brasanix.question_answer.bean.ListItemUnifiedBean
import com.zallalin.share.OnShareStatusListener
import com.zallalin.share.util.ShareHelper
import kotlin.jvm.internal.Ref

class ShareCircleCallback(
    private val outer: ShareItemListener,
    private val bean: Ref.ObjectRef<ListItemUnifiedBean?>
) : OnShareStatusListener {

    override fun onFailure(tag: Int) {}

    override fun onSuccess() {
        outer.activity.presenter?.pointsTaskTypeUpdate()
        outer.activity.presenter?.loadUserNoteStatus(bean.element?.id.toString())
    }

    override fun onStart() {
        ShareHelper.requireContext(this.outer.activity, this.outer.activity.updateTotal)
        // Reset only after the current value has been passed on, so each share start uses the
        // count once.
        outer.activity.updateTotal = 0
    }
}
