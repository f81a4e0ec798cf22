/*
 * Forwards params to CircleApi.getHaoWuList and emits HaoWuBen; a null api or result throws
 * NullPointerException.
 */
package com.brasanix.circle.model

import com.brasanix.circle.api.CircleApi
import com.brasanix.circle.bean.HaoWuBen
import io.reactivex.Flowable

class HaoWuRepository : BaseApiRepository<CircleApi>() {
    fun fetchHaoWuList(params: Map<String, Any>?): Flowable<HaoWuBen> {
        return api?.getHaoWuList(params)!!
    }
}
