/*
 * Passes the response of OrderPresenter.createOrder to the view; on failure it sends the error
 * message, or the error's string form when there is no message.
 */
package com.zallalin.shop.presenter

import com.miteria.common.rx.BaseSubscriber
import com.zallalin.shop.bean.CreateOrderData

class CreateOrderSubscriber(private val presenter: OrderPresenter) : BaseSubscriber<CreateOrderData>() {
    override fun onNext(t: CreateOrderData?) {
        presenter.attachedView?.onOrderDataLoaded(t!!)
    }

    override fun onError(t: Throwable?) {
        super.onError(t)
        presenter.attachedView?.onError(t?.message ?: t.toString())
    }
}
