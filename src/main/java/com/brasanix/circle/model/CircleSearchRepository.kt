/*
 * Pairs circle search with share, collect and like calls. Each method forwards its params map to
 * CircleApi and returns its Flowable unchanged.
 */
package com.brasanix.circle.model

import com.google.gson.JsonObject
import com.brasanix.circle.api.CircleApi
import com.brasanix.circle.bean.IntegralBean
import com.brasanix.circle.bean.PostSearchCircleBean
import io.reactivex.Flowable

class CircleSearchRepository : BaseApiRepository<CircleApi>() {
    fun shareNote(params: Map<String, Any>): Flowable<JsonObject> {
        return api?.shareNote(params)!!
    }

    fun collectNote(params: Map<String, Any>): Flowable<JsonObject> {
        return api?.collectNote(params)!!
    }

    /**
     * Nothing here checks params, so an empty or incomplete map reaches searchCircles as is.
     */
    fun searchCircles(params: Map<String, Any>): Flowable<PostSearchCircleBean> {
        return api?.searchCircles(params)!!
    }

    fun likeNote(params: Map<String, Any>): Flowable<IntegralBean> {
        return api?.likeNote(params)!!
    }
}
