/*
 * Forwards params to CircleApi.getCircleFeed. Here api comes from BaseModel rather than
 * BaseApiRepository, and a null api makes the !! throw.
 */
package com.brasanix.circle.model

import com.google.gson.JsonObject
import com.miteria.common.baseUI.BaseModel
import com.brasanix.circle.api.CircleApi
import io.reactivex.Flowable

class CircleFeedRepository: BaseModel<CircleApi>() {
    fun fetchCircleFeed(params: Map<String, Any>): Flowable<JsonObject>{
        return api?.getCircleFeed(params)!!
    }
}
