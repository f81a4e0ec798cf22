package com.brasanix.question_answer.fragment

import com.brasanix.question_answer.bean.ListItemUnifiedBean
import com.zallalin.share.OnShareStatusListener
import com.zallalin.share.util.ShareHelper

/**
 * The share is recorded on start and failure is ignored. Success refreshes points and calls
 * loadAnswerDetail with the id of the bean shared.
 */
class MyAskAnswerCircleShareCallback(private val outer: MyAskAnswerShareListener, private val bean: ListItemUnifiedBean) : OnShareStatusListener {
    override fun onFailure(tag: Int) {

    }

    override fun onStart() {
        outer.owner.context?.let {
            ShareHelper.requireContext(it, outer.owner.integralTotal)
        }
        outer.owner.integralTotal = 0
    }

    override fun onSuccess() {
        outer.owner.presenter?.pointsTaskTypeUpdate()
        outer.owner.presenter?.loadAnswerDetail("${bean.id}")
    }
}
