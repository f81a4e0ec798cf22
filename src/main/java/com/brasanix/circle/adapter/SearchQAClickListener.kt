/*
 * Opens the comment list route for the tapped question through ARouter, passing the question's id
 * and a skip_page_type of 33. The tapped view's tag must hold a QuestionBean.
 */
package com.brasanix.circle.adapter

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.brasanix.circle.bean.QuestionBean
import com.brasanix.tools.ClickHelper

class SearchQAClickListener(private val adapter: SearchQAItemAdapter) : ClickHelper.SafeClickListener() {
    override fun onClick(v: View?) {
        super.onClick(v)

        val build = ARouter.getInstance().build("/circle/comment/list")
        // The cast throws when the tag is null or not a QuestionBean, and also when v is null.
        val bean = v?.tag as QuestionBean

        // The navigation uses the tapped view's context.
        build.withString("post_id", bean.id)
                .withInt("skip_page_type", 33)
                .navigation(v.context)
    }

}
