/*
 * Opens the screen's reply dialog when a top-level comment row is tapped, passing its id and
 * nickname with the position fixed at 0.
 */
package com.brasanix.personal.activity

import com.brasanix.personal.adapter.CommentAdapter
import com.brasanix.personal.entry.CommentBean

class CommentItemListener(private val activity: CommentDetailActivity) : CommentAdapter.CommentItemClicker {
    override fun onItemClick(position: Int, item: CommentBean) {
        val replyType = activity.typeLabels[item.id.toInt()]
        activity.commentDialog?.showWithComment(replyType,item.id.toInt(),item.nickName,0)
    }
}
