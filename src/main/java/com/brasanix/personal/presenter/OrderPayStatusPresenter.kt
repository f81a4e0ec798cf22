/*
 * Sends an order's new pay status to the server. The result is handled by OrderStatusSubscriber,
 * which is also given the requested payStatus.
 */
package com.brasanix.personal.presenter

import com.miteria.common.baseUI.BasePresenter
import com.brasanix.personal.model.OrderStatusRepository
import com.brasanix.personal.mvp.view.MemberCenterView

class OrderPayStatusPresenter : BasePresenter<OrderStatusRepository, MemberCenterView>() {
    fun updateOrderPayStatus(orderId: String, payStatus : String) {
        // Both values are sent as strings in a plain map.
        val params = HashMap<String, String>()
        params["orderId"] = orderId
        params["payStatus"] = payStatus
        toSubscribe(mModel?.loadOrderStatus(params), OrderStatusSubscriber(this, payStatus))
    }
}
