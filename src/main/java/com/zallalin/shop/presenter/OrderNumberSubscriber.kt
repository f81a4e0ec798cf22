/*
 * Delivers the response of OrderPresenter.submitOrder to onOrderNumberLoaded; on failure the view
 * gets the message, or the error's string form when there is no message.
 */
package com.zallalin.shop.presenter

import com.miteria.common.rx.BaseSubscriber
import com.zallalin.shop.bean.OrderNumBerData

class OrderNumberSubscriber(private val presenter: OrderPresenter) : BaseSubscriber<OrderNumBerData>() {
    override fun onNext(t: OrderNumBerData?) {
        presenter.attachedView?.onOrderNumberLoaded(t!!)
    }

    override fun onError(t: Throwable?) {
        super.onError(t)
        presenter.attachedView?.onError(t?.message ?: t.toString())
    }
}
