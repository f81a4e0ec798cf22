/*
 * Handles a choice from the row menu that AskAnswerItemListener opens: the chosen entry is
 * recognised by its drawable id, and index selects the adapter row it applies to.
 */
package com.brasanix.question_answer.fragment

import com.alibaba.android.arouter.launcher.ARouter
import com.brasanix.question_answer.R
import com.brasanix.question_answer.adapter.AskAnswerAdapter
import com.zallalin.share.OnMenuClickListener

class AskAnswerMenuListener(
    private val outer: AskAnswerItemListener,
    private val adapter: AskAnswerAdapter
) : OnMenuClickListener {

    override fun onSelectItemClick(index: Int, drawableId: Int) {
        val bean = adapter.items?.get(index)
        // menu_collection_p deletes the row's note through the presenter, menu_report_p opens the
        // report route with the row id and a non-null author id, and any other drawable does
        // nothing.
        if (drawableId == R.drawable.menu_collection_p) {
            outer.fragment.presenter?.deleteNote(bean?.id.toString(), index)
        } else if (drawableId == R.drawable.menu_report_p) {
            ARouter.getInstance().build("/circle/report")
                    .withString("topic_id",bean?.id.toString())
                    .withString("author_user_id",bean?.appUserid!!).navigation()
        }
    }
}
