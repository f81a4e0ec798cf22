/*
 * Wraps four CircleApi note requests as Flowables: like, recommended topics, delete and share.
 * Each returns the API's stream as it is, so the caller subscribes and handles errors.
 */
package com.brasanix.circle.model

import com.google.gson.JsonObject
import com.brasanix.circle.api.CircleApi
import com.brasanix.circle.bean.IntegralBean
import com.brasanix.circle.bean.RecommendedBean
import io.reactivex.Flowable

/**
 * Forwards params unchanged. A null api throws NullPointerException from !! synchronously instead
 * of reaching onError.
 */
class MyDynamicRepository : BaseApiRepository<CircleApi>() {
    fun likeNote(params: Map<String, Any>): Flowable<IntegralBean>{
        return api?.likeNote(params)!!
    }

    fun fetchRecommendedTopics(params: Map<String, Any>): Flowable<RecommendedBean> {
        return api?.getRecommendedTopics(params)!!
    }

    fun deleteNote(params: Map<String, Any>): Flowable<JsonObject> {
        // The result is a raw JsonObject, so the caller reads the response fields itself.
        return api?.deleteNote(params)!!
    }

    fun shareNote(params: Map<String, Any>): Flowable<JsonObject>{
        return api?.shareNote(params)!!
    }
}
