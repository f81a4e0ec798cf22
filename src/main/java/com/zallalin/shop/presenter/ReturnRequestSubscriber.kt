/*
 * Delivers the response of OrderPresenter.requestReturn to the view's onPayCheckResult after the
 * base onNext runs; a failure reaches the view only when its message is non-null.
 */
package com.zallalin.shop.presenter

import com.miteria.common.rx.BaseSubscriber
import com.zallalin.shop.bean.ReturnData

class ReturnRequestSubscriber(private val presenter: OrderPresenter) :
    BaseSubscriber<ReturnData>() {
    override fun onNext(t: ReturnData?) {
        super.onNext(t)
        presenter.attachedView?.onPayCheckResult(t!!)
    }

    override fun onError(t: Throwable?) {
        super.onError(t)
        t?.message?.let { it ->
            presenter.attachedView?.onError(it)

        }
    }
}
