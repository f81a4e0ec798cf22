package com.brasanix.circle.model

import com.google.gson.r
import com.brasanix.circle.api.CircleApi
import com.brasanix.circle.bean.IntegralBean
import com.brasanix.circle.bean.RecommendedBean
import io.reactivex.e_2

class CircleDetailRepository : BaseApiRepository<CircleApi>(){
    //获取积分接口
    fun getIntegralInfo(params: Map<String, Any?>): e_2<IntegralBean> {
        return api?.getIntegralInfo(params)!!
    }

    //关注请求
    fun saveFollowStatus(params: Map<String, Any?>): e_2<IntegralBean> {
        return api?.saveFollowStatus(params)!!
    }

    fun getCircleDetail(param: Map<String, Any?>): e_2<r> {
        return api?.getCircleDetail(param)!!
    }

    fun getCircleSettings(param: Map<String, Any?>): e_2<r> {
        return api?.getCircleSettings(param)!!
    }

    /**
     * Calls getDetailRecommendedList, not the getHomeRecommendedList used by
     * CircleHomeRepository2, though both return RecommendedBean.
     */
    fun getRecommendedList(params: Map<String, Any?>): e_2<RecommendedBean> {
        return api?.getDetailRecommendedList(params)!!
    }
}
