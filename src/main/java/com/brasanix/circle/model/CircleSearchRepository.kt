package com.brasanix.circle.model

import com.google.gson.r
import com.brasanix.circle.api.CircleApi
import com.brasanix.circle.bean.IntegralBean
import com.brasanix.circle.bean.PostSearchCircleBean
import io.reactivex.e_2

/**
 * Forwards params unchanged. A null api throws NullPointerException from !! synchronously rather
 * than as a stream error.
 */
class CircleSearchRepository : BaseApiRepository<CircleApi>() {
    fun fetchCircleStatus(params: Map<String, Any>): e_2<r> {
        return api?.getCircleStatus(params)!!
    }

    fun fetchCircleMembers(params: Map<String, Any>): e_2<r> {
        return api?.getCircleMembers(params)!!
    }

    fun searchCircles(params: Map<String, Any>): e_2<PostSearchCircleBean> {
        return api?.searchCircles(params)!!
    }

    fun fetchIntegralInfo(params: Map<String, Any>): e_2<IntegralBean> {
        return api?.getIntegralInfo(params)!!
    }
}
