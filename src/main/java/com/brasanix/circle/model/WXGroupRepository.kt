/*
 * Fetches the WXGroup list through CircleApi for the given params, returning the Flowable of
 * WXGroupBean.
 */
package com.brasanix.circle.model

import com.brasanix.circle.api.CircleApi
import com.brasanix.circle.bean.WXGroupBean
import io.reactivex.Flowable

class WXGroupRepository : BaseApiRepository<CircleApi>() {
    fun getWxGroupList(params: Map<String, Any>): Flowable<WXGroupBean> {
        return api?.getWxGroupList(params)!!
    }
}
