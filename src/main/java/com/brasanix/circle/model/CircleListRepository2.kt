package com.brasanix.circle.model

import com.google.gson.r
import com.brasanix.circle.api.CircleApi
import com.brasanix.circle.bean.IntegralBean
import com.brasanix.circle.bean.RecommendedBean
import io.reactivex.e_2

/**
 * Forwards params unchanged. A null api throws NullPointerException from !! synchronously instead
 * of reaching onError.
 */
class CircleListRepository2 : BaseApiRepository<CircleApi>() {
    fun fetchIntegralInfo(params: Map<String, Any>): e_2<IntegralBean>{
        return api?.getIntegralInfo(params)!!
    }

    fun fetchRecommendedTopics(params: Map<String, Any>): e_2<RecommendedBean> {
        return api?.getRecommendedTopics(params)!!
    }

    fun fetchCircleInfo(params: Map<String, Any>): e_2<r> {
        return api?.getCircleSettings(params)!!
    }

    fun fetchCircleStatus(params: Map<String, Any>): e_2<r>{
        return api?.getCircleStatus(params)!!
    }
}
