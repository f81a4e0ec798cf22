/*
 * Backs a home view with the commend list, a feed and note actions. Each method forwards params
 * unchanged to one CircleApi call. The !! throws NullPointerException when the inherited api is
 * null, rather than returning an empty stream.
 */
package com.brasanix.circle.model

import com.google.gson.JsonObject
import com.brasanix.circle.api.CircleApi
import com.brasanix.circle.bean.CommendListBean
import com.brasanix.circle.bean.IntegralBean
import com.brasanix.circle.bean.RecommendedBean
import io.reactivex.Flowable

class CircleHomeRepository:BaseApiRepository<CircleApi>(){
    fun fetchCommendList(params: Map<String, Any>): Flowable<CommendListBean>{
        return api?.getCommendList(params)!!
    }

    /**
     * Calls getHomeFeed, not the getRecommendedFeed that CircleDataRepository's method of this
     * name uses.
     */
    fun fetchRecommendedFeed(params: Map<String, Any>): Flowable<RecommendedBean>{
        return api?.getHomeFeed(params)!!
    }

    fun shareNote(params: Map<String, Any>): Flowable<JsonObject>{
        return api?.shareNote(params)!!
    }

    fun collectNote(params: Map<String, Any>): Flowable<JsonObject>{
        return api?.collectNote(params)!!
    }

    fun saveFollowStatus(params: Map<String, Any>): Flowable<IntegralBean>{
        return api?.saveFollowStatus(params)!!
    }
    fun likeNote(params: Map<String, Any>): Flowable<IntegralBean>{
        return api?.likeNote(params)!!
    }

}
