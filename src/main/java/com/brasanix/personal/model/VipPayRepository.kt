/*
 * Supports the VIP payment screen through the api inherited from BaseModel. It loads VIP info by
 * id, creates a payment order either from a string map or from an existing order id, and queries a
 * payment's status by order id. The methods keep no state between calls.
 */
package com.brasanix.personal.model

import android.annotation.SuppressLint
import com.miteria.common.baseUI.BaseModel
import com.brasanix.personal.api.ApiService
import com.brasanix.personal.entry.OrderPayStatusData
import com.brasanix.personal.entry.VipInfoData
import com.brasanix.personal.entry.VipPayCreateOrderData

/**
 * 支付页面相关的数据仓库
 */
class VipPayRepository : BaseModel<ApiService>() {

    /**
     * 加载vip信息
     * @param id vip的id
     */
    @SuppressLint("CheckResult")
    fun loadVipInfo(id: String): io.reactivex.Flowable<VipInfoData> {
        return this.api?.queryVipInfo(id)!!
    }

    /**
     * 创建vip选择支付订单
     *
     */
    @SuppressLint("CheckResult")
    fun createVipPayOrder(params: Map<String, String>): io.reactivex.Flowable<VipPayCreateOrderData> {
        // The map values here are String, not Any as in most repositories in this package.
        return this.api?.createVipPayOrder(params)!!
    }

    /**
     * 根据订单号创建vip支付订单
     * @param orderId 订单号
     */
    @SuppressLint("CheckResult")
    fun createVipPayOrderByOrderId(orderId: String): io.reactivex.Flowable<VipPayCreateOrderData> {
        // A new one-entry map is built under the key "orderId" on each call, so a single id can be
        // sent through an api method that takes a map.
        val params = HashMap<String, Any>()
        params["orderId"] = orderId
        return this.api?.createVipPayOrderByOrderId(params)!!
    }

    /**
     * 加载订单支付状态
     * @param orderId 订单号
     */
    @SuppressLint("CheckResult")
    fun loadOrderPayStatus(orderId: String): io.reactivex.Flowable<OrderPayStatusData> {
        return this.api?.queryOrderPayStatus(orderId)!!
    }
}
