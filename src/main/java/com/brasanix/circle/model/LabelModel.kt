/*
 * Fetches labels through the circle API, passing the caller's parameter map through unchanged.
 */
package com.brasanix.circle.model

import com.brasanix.circle.api.CircleApi
import com.brasanix.circle.bean.LableBean
import io.reactivex.Flowable

class LabelModel :
    BaseApiRepository<CircleApi>() {

    fun getLabels(params:Map<String,Any?>):Flowable<LableBean>{
        return api?.fetchLabels(params)!!
    }
}
