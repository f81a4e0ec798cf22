/*
 * Loads the address, submits an order and loads one order's details through ChangeInfoModel, each
 * with a separate observer bound to this presenter so AddressView can react to each result.
 */
package com.brasanix.personal.presenter

import com.miteria.common.baseUI.BasePresenter
import com.brasanix.personal.model.ChangeInfoModel
import com.brasanix.personal.mvp.view.AddressView

class OrderPresenter : BasePresenter<ChangeInfoModel, AddressView>() {

    fun loadAddress() {
        toSubscribe(mModel?.loadAddress(), AddressObserver(this))
    }

    /**
     * Unlike the other parameter maps in these presenters, values here may be null, and they are
     * passed to the model as given.
     */
    fun submitOrder(params: Map<String, Any?>) {
        toSubscribe(mModel?.submitOrder(params), JsonObserver(this))
    }

    fun loadOrder(orderId: String) {
        toSubscribe(mModel?.loadOrder(orderId), PointOrderInfoObserver(this))
    }
}
