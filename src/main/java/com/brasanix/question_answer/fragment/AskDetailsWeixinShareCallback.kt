/*
 * Status callback for the WeChat share started by AskDetailsShareListener, with the same steps as
 * AskDetailsCircleShareCallback.
 */
package com.brasanix.question_answer.fragment

import com.brasanix.question_answer.bean.ListItemUnifiedBean
import com.zallalin.share.OnShareStatusListener
import com.zallalin.share.util.ShareHelper

class AskDetailsWeixinShareCallback(private val outer: AskDetailsShareListener, private val bean: ListItemUnifiedBean) : OnShareStatusListener {
    override fun onStart() {
        outer.fragment.context?.let { ShareHelper.requireContext(it, outer.fragment.total) }
        outer.fragment.total = 0
    }

    /**
     * On success it calls pointsTaskTypeUpdate and reloads this item's details; a failure changes
     * nothing.
     */
    override fun onSuccess() {
        outer.fragment.presenter?.pointsTaskTypeUpdate()
        outer.fragment.presenter?.loadNoteDetail(bean.getId().toString())
    }

    override fun onFailure(tag: Int) {}
}
