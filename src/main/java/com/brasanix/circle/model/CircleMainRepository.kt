/*
 * Delegates circle detail, recommended posts and topics, and note actions to CircleApi, one call
 * per method, with params passed as given. Nothing is cached here, so each call goes back to the
 * api.
 */
package com.brasanix.circle.model

import com.google.gson.JsonObject
import com.brasanix.circle.api.CircleApi
import com.brasanix.circle.bean.IntegralBean
import com.brasanix.circle.bean.RecommendedBean
import io.reactivex.Flowable

class CircleMainRepository : BaseApiRepository<CircleApi>() {
    fun fetchCircleDetail(params: Map<String, Any>): Flowable<JsonObject> {
        return api?.getCircleDetail(params)!!
    }

    fun shareNote(params: Map<String, Any>): Flowable<JsonObject>{
        return api?.shareNote(params)!!
    }

    fun fetchRecommendedPosts(params: Map<String, Any>): Flowable<RecommendedBean> {
        return api?.getRecommendedPosts(params)!!
    }

    /**
     * Emits RecommendedBean from getCircleRecommendedTopics, unlike CircleBannerRepository's
     * version, which takes no params and emits RecommendedTopicBean.
     */
    fun fetchRecommendedTopics(params: Map<String, Any>): Flowable<RecommendedBean> {
        return api?.getCircleRecommendedTopics(params)!!
    }

    fun collectNote(params: Map<String, Any>): Flowable<JsonObject> {
        return api?.collectNote(params)!!
    }

    fun likeNote(params: Map<String, Any>): Flowable<IntegralBean>{
        return api?.likeNote(params)!!
    }
}
