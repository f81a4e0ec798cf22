/*
 * Acts on the collect and report entries of the menu opened by
 * AskDetailsItemClickListener.onCommentClick, for the item at pos in the given adapter.
 */
package com.brasanix.question_answer.fragment

import com.alibaba.android.arouter.launcher.ARouter
import com.brasanix.question_answer.R
import com.brasanix.question_answer.adapter.AskDetailsAdapter
import com.zallalin.share.OnMenuClickListener

class AskDetailsMenuListener(private val owner: AskDetailsItemClickListener, private val adapter: AskDetailsAdapter) : OnMenuClickListener {

    override fun onSelectItemClick(pos: Int, resId: Int) {
        val bean = adapter.items?.get(pos)
        // A missing item reaches collectNote with the id string "null". Report throws
        // NullPointerException before navigating when the item or its appUserid is null. Any other
        // resId does nothing.
        if (resId == R.drawable.menu_collection_p) {
            owner.fragment.presenter?.collectNote(bean?.id.toString(), pos)
        } else if (resId == R.drawable.menu_report_p) {
            // 举报
            ARouter.getInstance().build("/circle/report")
                    .withString("topic_id", bean?.id.toString())
                    .withString("author_user_id", bean?.appUserid ?: throw NullPointerException())
                    .navigation()
        }
    }
}
