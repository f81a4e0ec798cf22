/*
 * Hands a PointOrderData result to PointOrderPresenter's view through showExchangeResult; failures
 * reach onError only when the throwable has a message, after the base handler.
 */
package com.brasanix.personal.presenter

import com.miteria.common.rx.BaseSubscriber
import com.brasanix.personal.entry.PointOrderData

class PointOrderObserver(private val outer: PointOrderPresenter) : BaseSubscriber<PointOrderData>() {
    override fun onNext(t: PointOrderData?) {
        super.onNext(t)
        outer.mView?.showExchangeResult(t!!)
    }

    override fun onError(t: Throwable?) {
        super.onError(t)
        t?.message?.let { outer.mView?.onError(it) }
    }
}
