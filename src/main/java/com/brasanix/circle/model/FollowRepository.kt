package com.brasanix.circle.model

import com.brasanix.circle.api.CircleApi
import io.reactivex.Flowable

/**
 * All three methods return com.google.gson.r unparsed. The !! throws NullPointerException when
 * getApi() returns null.
 */
class FollowRepository : BaseApiRepository<CircleApi>() {

    fun getFollowResult(params: Map<String, Any>): Flowable<com.google.gson.r> {
        return getApi()?.getFollowResult(params)!!
    }

    fun getFollowStatus(params: Map<String, Any>): Flowable<com.google.gson.r> {
        return getApi()?.getFollowStatus(params)!!
    }

    fun getFollowInfo(params: Map<String, Any>): Flowable<com.google.gson.r> {
        return getApi()?.getFollowInfo(params)!!
    }

}
