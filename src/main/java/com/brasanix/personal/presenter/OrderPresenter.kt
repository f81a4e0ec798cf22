package com.brasanix.personal.presenter

import com.miteria.common.baseUI.BasePresenter
import com.brasanix.personal.model.ChangeInfoModel
import com.brasanix.personal.mvp.view.AddressView

/**
 * If mModel is null, each call hands toSubscribe a null source instead of a request.
 */
class OrderPresenter : BasePresenter<ChangeInfoModel, AddressView>() {

    fun loadOrders() {
        toSubscribe(mModel?.loadOrders(), AddressObserver(this))
    }

    fun queryOrders(params: Map<String, Any?>) {
        toSubscribe(mModel?.queryOrders(params), JsonObserver(this))
    }

    fun loadOrder(orderId: String) {
        toSubscribe(mModel?.loadOrder(orderId), PointOrderInfoObserver(this))
    }
}
