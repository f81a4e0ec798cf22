/*
 * Handles an order-creation request from ZeroBuyPresenter and keeps an order number, so the view
 * receives the created order together with that number.
 */
package com.zallalin.shop.presenter

import com.miteria.common.rx.BaseSubscriber
import com.zallalin.shop.bean.CreateOrderData
import java.net.UnknownHostException

class CreateOrderWithNoSubscriber(private val presenter: ZeroBuyPresenter, private val orderNo: String) : BaseSubscriber<CreateOrderData>() {
    override fun onNext(t: CreateOrderData?) {
        presenter.view?.onOrderCreated(t!!, orderNo)
    }

    override fun onError(t: Throwable?) {
        super.onError(t)
        // Unknown-host failures show a fixed message; other errors pass their own message, and
        // nothing is shown when the message is absent.
        if (t is UnknownHostException) {
            presenter.view?.onError("网络错误")

        } else {
            t?.message?.let {
                presenter.view?.onError(it)

            }
        }
    }
}
