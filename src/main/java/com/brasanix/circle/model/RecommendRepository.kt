package com.brasanix.circle.model

import com.brasanix.circle.api.CircleApi
import com.brasanix.circle.bean.IntegralBean
import com.brasanix.circle.bean.RecommendedBean
import io.reactivex.Flowable

/**
 * Makes the same shareNote, collectNote and likeNote API calls as CommunityRepository. Each
 * throws NullPointerException through !! when getApi() returns null.
 */
class RecommendRepository : BaseApiRepository<CircleApi>() {

    fun getRecommendedList(params: Map<String, Any>) : Flowable<RecommendedBean> {
        return api?.getRecommendedList(params)!!
    }

    fun shareNote(params: Map<String, Any>) : Flowable<com.google.gson.JsonObject> {
        return api?.shareNote(params)!!
    }

    fun collectNote(params: Map<String, Any>) : Flowable<com.google.gson.JsonObject> {
        return api?.collectNote(params)!!
    }

    fun likeNote(params: Map<String, Any>) : Flowable<IntegralBean> {
        return api?.likeNote(params)!!
    }

}
