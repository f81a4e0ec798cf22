/*
 * Groups note actions (like, collect, delete, flag update, share) with recommended and detail
 * fetches. Each method passes its params map untouched to one CircleApi method and returns that
 * Flowable without adding operators, so callers handle subscription, threading and errors. No
 * checks are made on params, so an empty map is forwarded as is.
 */
package com.brasanix.circle.model

import com.google.gson.JsonObject
import com.brasanix.circle.api.CircleApi
import com.brasanix.circle.bean.IntegralBean
import com.brasanix.circle.bean.RecommendedBean
import io.reactivex.Flowable

class CircleDataRepository : BaseApiRepository<CircleApi>() {
    fun likeNote(params: Map<String, Any>): Flowable<IntegralBean>{
        return api?.likeNote(params)!!
    }

    fun fetchRecommendedList(params: Map<String, Any>): Flowable<RecommendedBean> {
        return api?.getRecommendedList(params)!!
    }

    /**
     * Calls getRecommendedFeed, whereas CircleHomeRepository's method of the same name calls
     * getHomeFeed.
     */
    fun fetchRecommendedFeed(params: Map<String, Any>): Flowable<RecommendedBean> {
        return api?.getRecommendedFeed(params)!!
    }


    fun fetchCircleDetail(params: Map<String, Any>): Flowable<JsonObject> {
        return api?.getCircleDetail(params)!!
    }

    fun collectNote(params: Map<String, Any>): Flowable<JsonObject> {
        return api?.collectNote(params)!!
    }

    fun deleteNote(params: Map<String, Any>): Flowable<JsonObject> {
        return api?.deleteNote(params)!!
    }

    fun updateNoteFlags(params: Map<String, Any>): Flowable<IntegralBean> {
        return api?.updateNoteFlags(params)!!
    }

    fun shareNote(params: Map<String, Any>): Flowable<JsonObject>{
        return api?.shareNote(params)!!
    }
}
