/*
 * Forwards follow requests to CircleApi; each method sends its params map as given and hands back
 * the API's Flowable with no mapping.
 */
package com.brasanix.circle.model

import com.brasanix.circle.api.CircleApi
import io.reactivex.Flowable

/**
 * All three methods return com.google.gson.JsonObject unparsed. The !! throws NullPointerException when
 * getApi() returns null.
 */
class FollowRepository : BaseApiRepository<CircleApi>() {

    /**
     * No state is kept in this class, so these three calls may run in any order.
     */
    fun getFollowResult(params: Map<String, Any>): Flowable<com.google.gson.JsonObject> {
        return api?.getFollowResult(params)!!
    }

    fun getFollowStatus(params: Map<String, Any>): Flowable<com.google.gson.JsonObject> {
        return api?.getFollowStatus(params)!!
    }

    fun getFollowInfo(params: Map<String, Any>): Flowable<com.google.gson.JsonObject> {
        return api?.getFollowInfo(params)!!
    }

}
