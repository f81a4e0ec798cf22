package com.brasanix.personal.mvp.view

import com.brasanix.personal.entry.ChildCommentBean
import com.brasanix.personal.entry.CommentInfoData
import com.brasanix.personal.entry.CommentReplyListData
import com.brasanix.personal.entry.SaveCommentData
import com.miteria.common.baseUI.BaseView

/**
 * View contract of the comment details: the comment, its replies and a saved reply.
 */
interface CommentView : BaseView {
    fun onCommentInfo(result: CommentInfoData) {}

    fun onReplyList(result: CommentReplyListData, position: Int) {}

    fun onCommentSaved(result: SaveCommentData, child: ChildCommentBean) {}
}
