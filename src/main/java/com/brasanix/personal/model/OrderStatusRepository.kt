/*
 * Loads shop order data by passing the caller's map straight to api.queryOrderStatus and returning
 * OrderStatusData; a null api throws NullPointerException through !!.
 */
package com.brasanix.personal.model

import android.annotation.SuppressLint
import com.brasanix.personal.api.ApiService
import com.brasanix.personal.entry.OrderStatusData

/**
 * 商城订单的数据仓库
 */
class OrderStatusRepository : PersonalBaseModel<ApiService>() {

    /**
     * 加载订单的数据
     * @param params 接口需要的参数
     */
    @SuppressLint("CheckResult")
    fun loadOrderStatus(params: Map<String, Any>?): io.reactivex.Flowable<OrderStatusData> {
        return this.api?.queryOrderStatus(params)!!
    }
}
