/*
 * Two loads report here, the comment-and-answer list and a message string, each with its own error
 * callback.
 */
package com.brasanix.question_answer.mvp.view

import com.brasanix.question_answer.bean.CommentanswerListBean
import com.miteria.common.baseUI.BaseView

/**
 * 问答通知
 */
interface NoticeView : BaseView {
    fun onCommentListResult(t: CommentanswerListBean?)
    fun onCommentListError(t: Throwable?)
    fun onMessageResult(t: String?)
    fun onMessageError(t: Throwable?)
}
