/*
 * Supplies comment data through the inherited api: detail for one comment id, a reply list
 * selected by a caller-built map, and saving a new comment. The calls share no state, so the order
 * between them is left to the caller.
 */
package com.brasanix.personal.model

import android.annotation.SuppressLint
import com.brasanix.personal.api.ApiService
import com.brasanix.personal.entry.CommentInfoData
import com.brasanix.personal.entry.CommentReplyListData
import com.brasanix.personal.entry.SaveCommentData

/**
 * 评论的数据仓库
 */
class CommentRepository : PersonalBaseModel<ApiService>() {

    /**
     * 加载我的评论详情数据
     * @param commentId 我的评论id
     */
    @SuppressLint("CheckResult")
    fun loadCommentInfo(commentId: String): io.reactivex.Flowable<CommentInfoData> {
        return this.api?.queryCommentInfo(commentId)!!
    }

    /**
     * 加载我的评论回复的列表数据
     * @param params 请求参数
     */
    @SuppressLint("CheckResult")
    fun loadCommentReplies(params: Map<String, Any>): io.reactivex.Flowable<CommentReplyListData> {
        // Unlike saveComment, this method takes a non-null map.
        return this.api?.queryCommentReplyList(params)!!
    }

    /**
     * 保存评论
     * @param params 请求参数
     */
    @SuppressLint("CheckResult")
    fun saveComment(params: Map<String, Any>?): io.reactivex.Flowable<SaveCommentData> {
        return this.api?.saveComment(params)!!
    }
}
