/*
 * Forwards a tap on a child comment row to the screen's comment dialog, opening a reply aimed at
 * that comment's id, nickname and row position.
 */
package com.brasanix.personal.activity

import com.brasanix.personal.adapter.ChildCommentAdapter
import com.brasanix.personal.entry.ChildCommentBean

class ChildCommentItemListener(private val activity: CommentDetailActivity) : ChildCommentAdapter.ChildCommentItemClicker {
    override fun onItemClick(position: Int,item: ChildCommentBean) {
        val replyType = activity.typeLabels[item.id.toInt()]
        activity.commentDialog?.showWithComment(replyType,item.id.toInt(),item.nickName,position)
    }
}
