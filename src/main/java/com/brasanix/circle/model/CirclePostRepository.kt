/*
 * Provides recommended topics and the like, collect and share actions. Each params map is handed
 * to CircleApi and its Flowable is returned as is.
 */
package com.brasanix.circle.model

import com.google.gson.JsonObject
import com.brasanix.circle.api.CircleApi
import com.brasanix.circle.bean.IntegralBean
import com.brasanix.circle.bean.RecommendedBean
import io.reactivex.Flowable

class CirclePostRepository : BaseApiRepository<CircleApi>() {
    fun likeNote(params: Map<String, Any>): Flowable<IntegralBean> {
        return api?.likeNote(params)!!
    }

    /**
     * Calls getRecommendedTopics, a different CircleApi method from the getCircleRecommendedTopics
     * used in CircleMainRepository.
     */
    fun fetchRecommendedTopics(params: Map<String, Any>): Flowable<RecommendedBean> {
        return api?.getRecommendedTopics(params)!!
    }

    fun collectNote(params: Map<String, Any>): Flowable<JsonObject> {
        return api?.collectNote(params)!!
    }

    fun shareNote(params: Map<String, Any>): Flowable<JsonObject> {
        return api?.shareNote(params)!!
    }

}
