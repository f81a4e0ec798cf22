/*
 * Fetches the circle list through CircleApi, passing the params map unchanged and returning the
 * API's Flowable.
 */
package com.brasanix.circle.model

import com.brasanix.circle.api.CircleApi
import com.brasanix.circle.bean.CircleListBean
import io.reactivex.Flowable

class CircleOtherListRepository : BaseApiRepository<CircleApi>() {
    fun getCircleList(params: Map<String, Any>): Flowable<CircleListBean> {
        return api?.getCircleList(params)!!
    }
}
