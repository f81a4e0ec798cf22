package com.brasanix.circle.model

import com.brasanix.circle.api.CircleApi
import com.brasanix.circle.bean.HaoWuBen
import io.reactivex.e

class HaoWuRepository : BaseApiRepository<CircleApi>() {
    fun fetchHaoWuList(params: Map<String, Any>?): e<HaoWuBen> {
        // api must be set; a null api throws NullPointerException here.
        return api?.getHaoWuList(params)!!
    }
}
