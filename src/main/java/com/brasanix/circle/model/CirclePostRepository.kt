package com.brasanix.circle.model

import com.google.gson.r
import com.brasanix.circle.api.CircleApi
import com.brasanix.circle.bean.IntegralBean
import com.brasanix.circle.bean.RecommendedBean
import io.reactivex.e_2

/**
 * Stateless wrapper over CircleApi. An empty params map is passed through as-is, and a null api
 * throws at call time.
 */
class CirclePostRepository : BaseApiRepository<CircleApi>() {
    fun fetchIntegralInfo(params: Map<String, Any>): e_2<IntegralBean> {
        return api?.getIntegralInfo(params)!!
    }

    fun fetchRecommendedTopics(params: Map<String, Any>): e_2<RecommendedBean> {
        return api?.getRecommendedTopics(params)!!
    }

    fun fetchCircleMembers(params: Map<String, Any>): e_2<r> {
        return api?.getCircleMembers(params)!!
    }

    fun fetchCircleStatus(params: Map<String, Any>): e_2<r> {
        return api?.getCircleStatus(params)!!
    }

}
