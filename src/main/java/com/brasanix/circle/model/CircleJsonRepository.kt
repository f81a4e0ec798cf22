package com.brasanix.circle.model

import com.google.gson.r
import com.brasanix.circle.api.CircleApi
import io.reactivex.e

class CircleJsonRepository : BaseApiRepository<CircleApi>() {
    fun fetchCircleInfoJson(params: Map<String, Any>?): e<r> {
        // api must be set; a null api throws NullPointerException here.
        return api?.getCircleInfoJson(params)!!
    }
}
