/*
 * Share status callback for one list item: on start it passes the fragment's updateTotal to
 * ShareHelper.requireContext, if the fragment has a context, then sets it to 0; on success the
 * presenter runs pointsTaskTypeUpdate and reloads that item's note by id.
 */
package com.brasanix.question_answer.fragment

import com.brasanix.question_answer.bean.ListItemUnifiedBean
import com.zallalin.share.OnShareStatusListener

class AskAnswerCircleShareCallback(
    private val outer: AskAnswerShareListener,
    private val item: ListItemUnifiedBean
) : OnShareStatusListener {

    override fun onFailure(tag: Int) {

    }

    override fun onStart() {
        outer.fragment.context?.let {
            com.zallalin.share.util.ShareHelper.requireContext(it, outer.fragment.updateTotal)
        }
        outer.fragment.updateTotal = 0
    }

    override fun onSuccess() {
        outer.fragment.presenter?.pointsTaskTypeUpdate()
        outer.fragment.presenter?.loadNote(item.id.toString())
    }
}
