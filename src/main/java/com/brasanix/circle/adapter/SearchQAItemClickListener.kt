/*
 * On a click, reads the row position from the view's Int tag and looks up that QuestionBean in
 * SearchQAAdapter. It then routes through ARouter to "/qa/ask/detail", passing the question's id
 * as "ask_id".
 */
package com.brasanix.circle.adapter

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.brasanix.circle.bean.QuestionBean
import com.brasanix.tools.SafeClickListener

/**
 * Opens the detail page of the tapped question.
 */
class SearchQAItemClickListener
internal constructor(private val adapter: SearchQAAdapter) : SafeClickListener() {

    override fun onClick(view: View?) {
        super.onClick(view)

        val position = view?.getTag() as Int

        ARouter.getInstance().build("/qa/ask/detail").withString("ask_id", (adapter.getItem(position) as QuestionBean).id).navigation(view!!.context)
    }
}
