package com.brasanix.circle.model

import com.google.gson.r
import com.brasanix.circle.api.CircleApi
import com.brasanix.circle.bean.IntegralBean
import com.brasanix.circle.bean.RecommendedBean
import io.reactivex.e

/**
 * Every call requires api to be set, else NullPointerException.
 */
class IntegralRepository : BaseApiRepository<CircleApi>() {
    fun fetchIntegralByParams(params: Map<String, Any>?): e<IntegralBean> {
        // Same endpoint as IntegralRecommendRepository.fetchIntegralInfo.
        return api?.getIntegralInfo(params)!!
    }

    fun fetchRecommendedList(params: Map<String, Any>?): e<RecommendedBean> {
        return api?.getRecommendedList(params)!!
    }

    fun fetchPayload(params: Map<String, Any>?): e<r> {
        // getPayload is a separate endpoint from the getJsonData used by fetchRawPayload.
        return api?.getPayload(params)!!
    }

    fun fetchIntegralList(params: Map<String, Any>?): e<IntegralBean> {
        return api?.getIntegralList(params)!!
    }

    fun fetchRawPayload(params: Map<String, Any>?): e<r> {
        // This calls getJsonData, not getPayload, despite the name.
        return api?.getJsonData(params)!!
    }
}
