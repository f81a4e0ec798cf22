/*
 * Opens the question detail page when the question title or the question count of an answer entry
 * in the follow list is tapped. Both view ids lead to the same ARouter route "/qa/ask/detail",
 * carrying the id of answersList.beans at the clicked position as "ask_id" and navigating from
 * answersList.context, and taps on any other child view are ignored.
 */
package com.brasanix.circle.adapter

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.brasanix.circle.R
import com.brasanix.circle.bean.HomeFollowAnswerBean

/**
 * 关注列表装载的回答item 子view点击监听
 */
internal class RecommendFollowAnswersItemChildClickListener(private val answersList : RecommendFollowAnswersList) : BaseQuickAdapter.OnItemChildClickListener{
    override fun onItemChildClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>?, view: View?, position: Int) {
        val clickViewId = view?.id
        when (clickViewId) {
            R.id.tvQuestion -> {
                ARouter.getInstance().build("/qa/ask/detail")
                        .withString("ask_id", answersList.beans[position].id)
                        .navigation(answersList.context)
            }
            R.id.tvQuestionCount -> {
                ARouter.getInstance().build("/qa/ask/detail")
                        .withString("ask_id", answersList.beans[position].id)
                        .navigation(answersList.context)
            }
        }
    }

}
