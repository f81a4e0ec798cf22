/*
 * Serves the followed-posts list plus the note actions used with it. Each method passes its params
 * map straight to CircleApi and returns that Flowable unchanged.
 */
package com.brasanix.circle.model

import com.google.gson.JsonObject
import com.brasanix.circle.api.CircleApi
import com.brasanix.circle.bean.IntegralBean
import com.brasanix.circle.bean.RecommendedBean
import io.reactivex.Flowable

class CircleFollowRepository:BaseApiRepository<CircleApi>(){
    fun likeNote(params: Map<String, Any>): Flowable<IntegralBean>{
        return api?.likeNote(params)!!
    }

    /**
     * Despite the name, this calls getFollowPosts, not the getRecommendedPosts that
     * CircleMainRepository uses.
     */
    fun fetchRecommendedPosts(params: Map<String, Any>): Flowable<RecommendedBean> {
        return api?.getFollowPosts(params)!!
    }

    fun fetchCircleDetail(params: Map<String, Any>): Flowable<JsonObject> {
        return api?.getCircleDetail(params)!!
    }

    fun updateNoteFlags(params: Map<String, Any>): Flowable<IntegralBean> {
        return api?.updateNoteFlags(params)!!
    }

    fun shareNote(params: Map<String, Any>): Flowable<JsonObject>{
        return api?.shareNote(params)!!
    }
}
