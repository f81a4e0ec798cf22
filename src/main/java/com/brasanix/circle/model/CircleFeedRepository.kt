package com.brasanix.circle.model

import com.google.gson.r
import com.miteria.common.baseUI.BaseModel
import com.brasanix.circle.api.CircleApi
import io.reactivex.e_2

/**
 * Extends BaseModel, not BaseApiRepository, and api still comes from that base.
 */
class CircleFeedRepository: BaseModel<CircleApi>() {
    fun fetchCircleFeed(params: Map<String, Any>): e_2<r>{
        return api?.getCircleFeed(params)!!
    }
}
