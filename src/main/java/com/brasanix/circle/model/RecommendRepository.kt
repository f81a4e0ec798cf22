package com.brasanix.circle.model

import com.brasanix.circle.api.CircleApi
import com.brasanix.circle.bean.IntegralBean
import com.brasanix.circle.bean.RecommendedBean
import io.reactivex.Flowable

/**
 * Makes the same getSummary, getDetail and getIntegral API calls as CommunityRepository. Each
 * throws NullPointerException through !! when getApi() returns null.
 */
class RecommendRepository : BaseApiRepository<CircleApi>() {

    fun getRecommendedList(params: Map<String, Any>) : Flowable<RecommendedBean> {
        return getApi()?.getRecommendedList(params)!!
    }

    fun getSummary(params: Map<String, Any>) : Flowable<com.google.gson.r> {
        return getApi()?.getSummary(params)!!
    }

    fun getDetail(params: Map<String, Any>) : Flowable<com.google.gson.r> {
        return getApi()?.getDetail(params)!!
    }

    fun getIntegral(params: Map<String, Any>) : Flowable<IntegralBean> {
        return getApi()?.getIntegral(params)!!
    }

}
