package com.brasanix.circle.model

import com.google.gson.r
import com.brasanix.circle.api.CircleApi
import com.brasanix.circle.bean.IntegralBean
import com.brasanix.circle.bean.RecommendedBean
import io.reactivex.e_2

/**
 * Same forwarding pattern as the other CircleApi repositories. A null api fails with
 * NullPointerException from !! at call time.
 */
class CircleFollowRepository:BaseApiRepository<CircleApi>(){
    fun fetchIntegralInfo(params: Map<String, Any>): e_2<IntegralBean>{
        return api?.getIntegralInfo(params)!!
    }

    fun fetchRecommendedPosts(params: Map<String, Any>): e_2<RecommendedBean> {
        return api?.getFollowPosts(params)!!
    }

    fun fetchCircleDetail(params: Map<String, Any>): e_2<r> {
        return api?.getCircleDetail(params)!!
    }

    fun fetchIntegralRecord(params: Map<String, Any>): e_2<IntegralBean> {
        return api?.getIntegralRecord(params)!!
    }

    fun fetchCircleStatus(params: Map<String, Any>): e_2<r>{
        return api?.getCircleStatus(params)!!
    }
}
