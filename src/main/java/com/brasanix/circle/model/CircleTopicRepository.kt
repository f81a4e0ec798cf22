package com.brasanix.circle.model

import com.google.gson.r
import com.brasanix.circle.api.CircleApi
import com.brasanix.circle.bean.IntegralBean
import com.brasanix.circle.bean.RecommendedBean
import io.reactivex.e_2

/**
 * Each method forwards params unchanged to CircleApi. !! makes a null api fail with
 * NullPointerException before any stream exists.
 */
class CircleTopicRepository:BaseApiRepository<CircleApi>(){
    fun fetchIntegralInfo(params: Map<String, Any>): e_2<IntegralBean>{
        return api?.getIntegralInfo(params)!!
    }

    fun fetchRecommendedUsers(params: Map<String, Any>): e_2<RecommendedBean> {
        return api?.getRecommendedUsers(params)!!
    }

    fun fetchCircleInfo(params: Map<String, Any>): e_2<r>{
        return api?.getCircleInfo(params)!!
    }

    fun fetchCircleStatus(params: Map<String, Any>): e_2<r>{
        return api?.getCircleStatus(params)!!
    }
}
