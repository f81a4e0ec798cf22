/*
 * Share status callback for the WEIXIN friend share started by ShareItemListener; it behaves the
 * same as ShareCircleCallback. On start it passes the activity and its updateTotal to
 * ShareHelper.requireContext, then zeroes the count. On success it asks the presenter to update
 * the points task and reload the shared question's note status. Failures are ignored.
 */
package com.brasanix.question_answer.activity

import com.brasanix.question_answer.bean.ListItemUnifiedBean
import com.zallalin.share.OnShareStatusListener
import com.zallalin.share.util.ShareHelper
import kotlin.jvm.internal.Ref

class ShareWeixinCallback(
    private val outer: ShareItemListener,
    private val bean: Ref.ObjectRef<ListItemUnifiedBean?>
) : OnShareStatusListener {

    override fun onFailure(tag: Int) {}

    override fun onSuccess() {
        outer.activity.presenter?.pointsTaskTypeUpdate()
        outer.activity.presenter?.loadUserNoteStatus(bean.element?.id.toString())
    }

    override fun onStart() {
        ShareHelper.requireContext(outer.activity, outer.activity.updateTotal)
        outer.activity.updateTotal = 0
    }
}
