/*
 * Offers recommended users, circle info, and like and share calls, each passing params straight to
 * CircleApi. A null inherited api makes the !! throw NullPointerException when the method is
 * called.
 */
package com.brasanix.circle.model

import com.google.gson.JsonObject
import com.brasanix.circle.api.CircleApi
import com.brasanix.circle.bean.IntegralBean
import com.brasanix.circle.bean.RecommendedBean
import io.reactivex.Flowable

class CircleTopicRepository:BaseApiRepository<CircleApi>(){
    fun likeNote(params: Map<String, Any>): Flowable<IntegralBean>{
        return api?.likeNote(params)!!
    }

    fun fetchRecommendedUsers(params: Map<String, Any>): Flowable<RecommendedBean> {
        return api?.getRecommendedUsers(params)!!
    }

    /**
     * Returns a raw JsonObject, so callers read its fields themselves.
     */
    fun fetchCircleInfo(params: Map<String, Any>): Flowable<JsonObject>{
        return api?.getCircleInfo(params)!!
    }

    fun shareNote(params: Map<String, Any>): Flowable<JsonObject>{
        return api?.shareNote(params)!!
    }
}
