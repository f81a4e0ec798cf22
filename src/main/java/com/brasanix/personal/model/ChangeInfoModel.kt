/*
 * Forwards the point order address, submission and order queries to ApiService and returns its
 * Flowables unchanged.
 */
package com.brasanix.personal.model

import com.brasanix.personal.api.ApiService
import com.brasanix.personal.entry.AddressData
import com.brasanix.personal.entry.PointOrderInfoData
import io.reactivex.Flowable
import org.json.JSONObject

/**
 * 积分兑换订单的数据仓库
 */
class ChangeInfoModel : PersonalBaseModel<ApiService>() {

    fun loadAddress(): Flowable<AddressData> {
        return api!!.queryPointOrderAddress()
    }

    /**
     * The map's values may be null, and the reply is an org.json JSONObject rather than a typed
     * class.
     */
    fun submitOrder(params: Map<String, Any?>): Flowable<JSONObject> {
        return api!!.submitPointOrder(params)
    }

    fun loadOrder(orderId: String): Flowable<PointOrderInfoData> {
        return api!!.queryPointOrder(orderId)
    }
}
