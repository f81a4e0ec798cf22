/*
 * Delivers the exchange result to the view through onPasswordSet, and the error message, when
 * present, through onError.
 */
package com.brasanix.personal.presenter

import com.miteria.common.rx.BaseSubscriber
import com.zallalin.shop.bean.ReturnData

class ExchangeReturnObserver(private val presenter: ExchangePresenter) : BaseSubscriber<ReturnData>() {

    override fun onNext(t: ReturnData?) {
        super.onNext(t)
        // The !! requires a non-null result.
        presenter.mView?.onPasswordSet(t!!)
    }

    override fun onError(throwable: Throwable?) {
        super.onError(throwable)
        throwable?.message?.let { presenter.mView?.onError(it) }
    }
}
