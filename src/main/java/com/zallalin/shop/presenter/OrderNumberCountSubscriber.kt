/*
 * Delivers the response of OrderPresenter.previewOrder to onOrderNumberResult; on failure the view
 * gets the error message, or an empty string when there is none.
 */
package com.zallalin.shop.presenter

import com.miteria.common.rx.BaseSubscriber
import com.zallalin.shop.bean.OrderNumBerData

class OrderNumberCountSubscriber(private val presenter: OrderPresenter) : BaseSubscriber<OrderNumBerData>() {
    override fun onNext(t: OrderNumBerData?) {
        presenter.attachedView?.onOrderNumberResult(t!!)
    }

    override fun onError(t: Throwable?) {
        super.onError(t)
        presenter.attachedView?.onError(t?.message ?: "")
    }
}
