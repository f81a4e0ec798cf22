/*
 * Runs a circle search through CircleApi, passing the params map as given and returning the
 * Flowable of CircleSearchListBean.
 */
package com.brasanix.circle.model

import com.brasanix.circle.api.CircleApi
import com.brasanix.circle.bean.CircleSearchListBean
import io.reactivex.Flowable

class CircleSearchListRepository : BaseApiRepository<CircleApi>() {
    /**
     * 搜索圈子列表
     */
    fun getCircleSearchList(params: Map<String, Any>): Flowable<CircleSearchListBean> {
        return api?.getCircleSearchList(params)!!
    }
}
