/*
 * Its one method hands params to the api's createPointOrder and returns the resulting
 * PointOrderData Flowable.
 */
package com.brasanix.personal.model

import com.brasanix.personal.api.ApiService
import com.brasanix.personal.entry.PointOrderData
import io.reactivex.Flowable

/**
 * 积分商城的数据仓库
 */
class ChangeShopModel : PersonalBaseModel<ApiService>() {

    fun queryPointOrders(params: Map<String, Any>): Flowable<PointOrderData> {
        return api!!.createPointOrder(params)
    }
}
