/*
 * Forwards share, detail, follow, recommended-topic and like requests to CircleApi. Each method
 * matches one of the same name in CircleDetailRepository or CircleInfoRepository.
 */
package com.brasanix.circle.model

import com.brasanix.circle.api.CircleApi
import com.brasanix.circle.bean.IntegralBean
import com.brasanix.circle.bean.RecommendedBean
import io.reactivex.Flowable

class SearchCaseShareRepository : BaseApiRepository<CircleApi>() {
    fun shareNote(param: Map<String, Any?>): Flowable<com.google.gson.JsonObject> {
        return api?.shareNote(param)!!
    }

    fun getCircleDetail(param: Map<String, Any?>): Flowable<com.google.gson.JsonObject> {
        // Share and detail replies stay untyped Gson JsonObjects, while follow and like replies
        // are typed IntegralBeans.
        return api?.getCircleDetail(param)!!
    }
    //关注请求
    fun saveFollowStatus(params: Map<String, Any?>): Flowable<IntegralBean> {
        return api?.saveFollowStatus(params)!!
    }
    fun getRecommendedTopics(params: Map<String, Any?>): Flowable<RecommendedBean> {
        return api?.getRecommendedTopics(params)!!
    }
    // 获取积分显示信息
    fun likeNote(params:Map<String,Any?>): Flowable<IntegralBean> {
        return api?.likeNote(params)!!
    }
}
