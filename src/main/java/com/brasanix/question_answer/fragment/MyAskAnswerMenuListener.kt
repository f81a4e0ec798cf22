/*
 * Handles the collect and report choices for the outer MyAskAnswerClickListener, reading the item
 * at pos from that listener's adapter.
 */
package com.brasanix.question_answer.fragment

import com.alibaba.android.arouter.launcher.ARouter
import com.brasanix.question_answer.R
import com.brasanix.question_answer.adapter.MyAskAnswerAdapter
import com.zallalin.share.OnMenuClickListener

class MyAskAnswerMenuListener(private val outer: MyAskAnswerClickListener) : OnMenuClickListener {

    override fun onSelectItemClick(pos: Int, resId: Int) {
        // Throws ClassCastException if the held adapter is not a MyAskAnswerAdapter.
        val adapter = outer.mAdapter.element as MyAskAnswerAdapter
        val bean = adapter.items?.get(pos)
        // Collect calls loadNoteStatus rather than collectNote. Report throws NullPointerException
        // when the item or its appUserid is null.
        if (resId == R.drawable.menu_collection_p) {
            outer.fragment.presenter?.loadNoteStatus(bean?.id.toString(), pos)
        } else if (resId == R.drawable.menu_report_p) {
            ARouter.getInstance().build("/circle/report")
                    .withString("topic_id", bean?.id.toString())
                    .withString("author_user_id", bean?.appUserid ?: throw NullPointerException())
                    .navigation()
        }
    }
}
