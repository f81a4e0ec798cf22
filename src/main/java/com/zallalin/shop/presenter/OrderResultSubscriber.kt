/*
 * Delivers the response of OrderPresenter.loadOrderResult to onOrderResult; failures go to the
 * view's separate onOrderFailed with the error's string form.
 */
package com.zallalin.shop.presenter

import com.miteria.common.rx.BaseSubscriber
import com.zallalin.shop.bean.OrderResult

class OrderResultSubscriber(private val presenter: OrderPresenter) : BaseSubscriber<OrderResult>() {
    override fun onNext(t: OrderResult?) {
        presenter.attachedView?.onOrderResult(t!!)
    }

    override fun onError(t: Throwable?) {
        super.onError(t)
        presenter.attachedView?.onOrderFailed(t.toString())
    }
}
