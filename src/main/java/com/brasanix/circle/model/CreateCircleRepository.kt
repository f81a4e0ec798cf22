/*
 * Creates a circle by sending the params map to CircleApi and returning the Flowable of
 * CreateCircleBean.
 */
package com.brasanix.circle.model

import com.brasanix.circle.api.CircleApi
import com.brasanix.circle.bean.CreateCircleBean
import io.reactivex.Flowable

class CreateCircleRepository : BaseApiRepository<CircleApi>() {

    fun createCircle(params: Map<String, Any>): Flowable<CreateCircleBean> {
        return api?.createCircle(params)!!
    }

}
