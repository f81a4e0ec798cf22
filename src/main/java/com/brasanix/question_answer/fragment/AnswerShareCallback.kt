package com.brasanix.question_answer.fragment

import com.brasanix.question_answer.bean.ListItemUnifiedBean
import com.zallalin.share.OnShareStatusListener
import kotlin.jvm.internal.Ref

class AnswerShareCallback(
    private val outer: AskAnswerShareListener,
    private val itemRef: Ref.ObjectRef<ListItemUnifiedBean>
) : OnShareStatusListener {

    override fun onFailure(tag: Int) {

    }

    override fun onShareEnd() {
        outer.fragment.context?.let {
            // The accumulated updateTotal is handed over first and then reset to 0, so the next
            // share starts counting from zero.
            com.zallalin.share.util.ShareHelper.requireContext(it, outer.fragment.updateTotal)
        }
        outer.fragment.updateTotal = 0
    }

    override fun onShareSuccess() {
        outer.fragment.presenter?.pointsTaskTypeUpdate()
        // The item is read from the ref when the share succeeds, so this uses whatever element it
        // holds at that time.
        outer.fragment.presenter?.loadNote(itemRef.element.id.toString())
    }
}
