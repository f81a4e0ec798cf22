/*
 * Opens the "/circle/comment/list" route through ARouter for the tapped answer, passing its
 * answerId as "post_id" and 33 as "skip_page_type".
 */
package com.brasanix.circle.adapter

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.brasanix.circle.bean.HomeFollowAnswerBean

/**
 * Description: 推荐关注的回答列表 item点击事件 跳转到评论列表
 */
class RecommendFollowAnswerItemClickListener(private val list: RecommendFollowAnswersList) : BaseQuickAdapter.OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>?, view: View?, position: Int) {
        // The row is looked up in the RecommendFollowAnswersList's own beans rather than in the
        // adapter argument, so both must share the same indices. Navigation uses list.context.
        ARouter.getInstance().build("/circle/comment/list")
                .withString("post_id",list.beans!![position].answerId)
                .withInt("skip_page_type",33)
                .navigation(list.context)
    }
}
