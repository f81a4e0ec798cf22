package com.brasanix.circle.model

import com.google.gson.r
import com.brasanix.circle.api.CircleApi
import com.brasanix.circle.bean.IntegralBean
import com.brasanix.circle.bean.RecommendedBean
import io.reactivex.e_2

class CircleInfoRepository : BaseApiRepository<CircleApi>(){
    // 获取积分显示信息
    fun getIntegralInfo(params:Map<String,Any?>): e_2<IntegralBean> {
        return api?.getIntegralInfo(params)!!
    }

    fun getCircleSettings(param: Map<String, Any?>): e_2<r> {
        return api?.getCircleSettings(param)!!
    }

    /**
     * Uses getRecommendedTopics, as CircleTopicRepository2 does, not the home or detail
     * recommended lists.
     */
    fun getRecommendedTopics(params: Map<String, Any?>): e_2<RecommendedBean> {
        return api?.getRecommendedTopics(params)!!
    }
}
