/*
 * Forwards params to CircleApi.getCircleInfoJson and returns an unparsed JsonObject stream; a null
 * api or result throws NullPointerException.
 */
package com.brasanix.circle.model

import com.google.gson.JsonObject
import com.brasanix.circle.api.CircleApi
import io.reactivex.Flowable

class CircleJsonRepository : BaseApiRepository<CircleApi>() {
    fun fetchCircleInfoJson(params: Map<String, Any>?): Flowable<JsonObject> {
        return api?.getCircleInfoJson(params)!!
    }
}
