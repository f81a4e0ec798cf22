/*
 * Forwards the requests a comment detail view needs to CircleApi: the comment detail list,
 * reporting, sharing, collecting, sending a comment, following and liking. Each method passes its
 * params map to the API method of the same name and returns that Flowable. Nothing is cached or
 * transformed, and the class keeps no state, so the calls may run in any order. When api is null,
 * the !! throws NullPointerException before any Flowable is returned.
 */
package com.brasanix.circle.model

import com.brasanix.circle.api.CircleApi
import com.brasanix.circle.bean.CommentsListDetailBean
import com.brasanix.circle.bean.IntegralBean
import com.brasanix.circle.bean.SaveCommentBean
import io.reactivex.Flowable

class CommentDetailRepository : BaseApiRepository<CircleApi>(){
    /**
     * Returns the raw Gson JsonObject, so callers must read its fields by name themselves.
     */
    fun getResult(params: Map<String, Any>): Flowable<com.google.gson.JsonObject> {
        return api?.getResult(params)!!
    }

    /**
     * 评论详情列表
     */
    fun getCommentsDetail(params: Map<String, Any>): Flowable<CommentsListDetailBean> {
        return api?.getCommentsDetail(params)!!
    }

    /**
     * This calls the API's shareNote, the same call as CommunityRepository.shareNote for equal
     * params.
     */
    fun shareNote(params: Map<String, Any>): Flowable<com.google.gson.JsonObject> {
        return api?.shareNote(params)!!
    }

    /**
     * 举报
     */
    fun getReport(params: Map<String, Any>): Flowable<com.google.gson.JsonObject> {
        return api?.getReport(params)!!
    }

    fun collectNote(params: Map<String, Any>): Flowable<com.google.gson.JsonObject> {
        // This calls the API's collectNote, the same call as CommunityRepository.collectNote for equal
        // params.
        return api?.collectNote(params)!!
    }

    /**
     * 发送评论
     */
    fun saveComment(params: Map<String, Any>) : Flowable<SaveCommentBean> {
        return api?.saveComment(params)!!
    }

    /**
     * 加关注
     */
    fun saveFollowStatus(params: Map<String, Any>) : Flowable<IntegralBean> {
        // saveFollowStatus and likeNote both parse to IntegralBean, the same type the matching
        // CommunityRepository methods return.
        return api?.saveFollowStatus(params)!!
    }

    /**
     * 积分
     */
    fun likeNote(params: Map<String, Any>) : Flowable<IntegralBean> {
        return api?.likeNote(params)!!
    }

}
