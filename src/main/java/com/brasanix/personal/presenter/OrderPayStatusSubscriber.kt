/*
 * Reports an order's pay status to a VipPayPresenter's view, or the failure's toString text on
 * error.
 */
package com.brasanix.personal.presenter

import com.miteria.common.rx.BaseSubscriber
import com.brasanix.personal.entry.OrderPayStatusData

class OrderPayStatusSubscriber(private val presenter: VipPayPresenter) : BaseSubscriber<OrderPayStatusData>() {
    override fun onNext(t: OrderPayStatusData?) {
        super.onNext(t)
        // Success goes to onOrderPayStatusLoaded, while failures share the view's onError.
        presenter.mView?.onOrderPayStatusLoaded(t!!)
    }

    override fun onError(t: Throwable?) {
        super.onError(t)
        presenter.mView?.onError(t.toString())
    }

}
