package com.brasanix.personal.presenter

import com.miteria.common.baseUI.BasePresenter
import com.brasanix.personal.model.OrderModel
import com.brasanix.personal.mvp.view.OrderView

class PhoneCheckPresenter : BasePresenter<OrderModel, OrderView>() {

    fun loadOrders(params: Map<String, Any>) {
        toSubscribe(mModel?.loadOrders(params), OrderObserver(this))
    }

    /**
     * Confirmation uses its own observer, so order lists and confirm results reach different view
     * callbacks.
     */
    fun confirmOrder(params: Map<String, Any>) {
        toSubscribe(mModel?.confirmOrder(params), OrderActionObserver(this))
    }

}
