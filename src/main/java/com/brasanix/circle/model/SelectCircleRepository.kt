/*
 * Passes params to CircleApi's getCircleList and returns its CircleListBean Flowable unchanged.
 */
package com.brasanix.circle.model

import com.brasanix.circle.api.CircleApi
import com.brasanix.circle.bean.CircleListBean
import io.reactivex.Flowable

class SelectCircleRepository : BaseApiRepository<CircleApi>() {
    fun getCircleList(params: Map<String, Any?>): Flowable<CircleListBean> {
        return api?.getCircleList(params)!!
    }
}
