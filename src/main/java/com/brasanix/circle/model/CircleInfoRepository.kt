/*
 * Forwards like, share and recommended-topic requests to CircleApi; the like and share calls match
 * those in CircleDetailRepository and SearchCaseShareRepository.
 */
package com.brasanix.circle.model

import com.google.gson.JsonObject
import com.brasanix.circle.api.CircleApi
import com.brasanix.circle.bean.IntegralBean
import com.brasanix.circle.bean.RecommendedBean
import io.reactivex.Flowable

class CircleInfoRepository : BaseApiRepository<CircleApi>(){
    // 获取积分显示信息
    fun likeNote(params:Map<String,Any?>): Flowable<IntegralBean> {
        return api?.likeNote(params)!!
    }

    fun shareNote(param: Map<String, Any?>): Flowable<JsonObject> {
        // The share reply is returned as an untyped Gson JsonObject.
        return api?.shareNote(param)!!
    }

    /**
     * Uses getRecommendedTopics, as SearchCaseShareRepository does, not the home or detail
     * recommended lists.
     */
    fun getRecommendedTopics(params: Map<String, Any?>): Flowable<RecommendedBean> {
        return api?.getRecommendedTopics(params)!!
    }
}
