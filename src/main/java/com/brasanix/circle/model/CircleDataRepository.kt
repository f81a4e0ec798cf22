package com.brasanix.circle.model

import com.google.gson.r
import com.brasanix.circle.api.CircleApi
import com.brasanix.circle.bean.IntegralBean
import com.brasanix.circle.bean.RecommendedBean
import io.reactivex.e_2

/**
 * Forwards each params map unchanged to CircleApi, with no caching, mapping or retry.
 */
class CircleDataRepository : BaseApiRepository<CircleApi>() {
    fun fetchIntegralInfo(params: Map<String, Any>): e_2<IntegralBean>{
        // !! throws NullPointerException at call time when api is null, not as an error on the
        // returned stream.
        return api?.getIntegralInfo(params)!!
    }

    fun fetchRecommendedList(params: Map<String, Any>): e_2<RecommendedBean> {
        return api?.getRecommendedList(params)!!
    }

    fun fetchRecommendedFeed(params: Map<String, Any>): e_2<RecommendedBean> {
        return api?.getRecommendedFeed(params)!!
    }


    fun fetchCircleDetail(params: Map<String, Any>): e_2<r> {
        return api?.getCircleDetail(params)!!
    }

    fun fetchCircleMembers(params: Map<String, Any>): e_2<r> {
        return api?.getCircleMembers(params)!!
    }

    fun fetchCircleSettings(params: Map<String, Any>): e_2<r> {
        return api?.getCircleSettings(params)!!
    }

    fun fetchIntegralRecord(params: Map<String, Any>): e_2<IntegralBean> {
        return api?.getIntegralRecord(params)!!
    }

    fun fetchCircleStatus(params: Map<String, Any>): e_2<r>{
        return api?.getCircleStatus(params)!!
    }
}
