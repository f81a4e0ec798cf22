/*
 * Shows point order details on OrderPresenter's view, or the error's message when the throwable
 * carries one.
 */
package com.brasanix.personal.presenter

import com.miteria.common.rx.BaseSubscriber
import com.brasanix.personal.entry.PointOrderInfoData

/**
 * This is bound to OrderPresenter, not PhoneCheckPresenter.
 */
class PointOrderInfoObserver(private val presenter: OrderPresenter) : BaseSubscriber<PointOrderInfoData>() {
    override fun onNext(t: PointOrderInfoData?) {
        super.onNext(t)
        // A null result throws at !! before the view is touched.
        presenter.mView?.showOrderInfo(t!!)
    }

    override fun onError(throwable: Throwable?) {
        super.onError(throwable)
        throwable?.message?.let { presenter.mView?.onError(it) }
    }
}
