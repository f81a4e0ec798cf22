/*
 * Forwards comment requests to CircleApi: a comment's detail, its points, its child comments, the
 * comment list and the reply list. Each method sends its params map unchanged and returns the
 * API's Flowable as is, keeping no state between calls.
 */
package com.brasanix.circle.model

import com.brasanix.circle.api.CircleApi
import com.brasanix.circle.bean.CommentBean
import com.brasanix.circle.bean.CommentChildBean
import com.brasanix.circle.bean.IntegralBean
import io.reactivex.Flowable

class CommentRepository : BaseApiRepository<CircleApi>(){

    /**
     * 评论详情
     */
    fun getCommentDetail(params: Map<String, Any>): Flowable<CommentBean> {
        return api?.getCommentDetail(params)!!
    }
    /**
     * 评论积分
     */
    fun getCommentIntegral(params: Map<String, Any>) : Flowable<IntegralBean> {
        return api?.getCommentIntegral(params)!!
    }

    /**
     * 子评论列表
     */
    fun getChildComments(params: Map<String, Any>) : Flowable<CommentChildBean> {
        return api?.getChildComments(params)!!
    }

    /**
     * 加载评论列表
     */
    fun getCommentList(params: Map<String, Any>) : Flowable<CommentBean> {
        // getCommentDetail, getCommentList and getReplyList all parse to CommentBean, so one
        // handler type can take any of their results.
        return api?.getCommentList(params)!!
    }

    /**
     * 回复列表
     */
    fun getReplyList(params: Map<String, Any>) : Flowable<CommentBean> {
        return api?.getReplyList(params)!!
    }

}
