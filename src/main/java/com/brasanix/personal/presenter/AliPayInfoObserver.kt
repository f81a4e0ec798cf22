/*
 * Shows loaded Alipay info on the AliAccountPresenter's view, or the error's message when it has
 * one.
 */
package com.brasanix.personal.presenter

import com.miteria.common.rx.BaseSubscriber
import com.brasanix.personal.entry.AliPayInfoData

class AliPayInfoObserver(private val presenter: AliAccountPresenter) : BaseSubscriber<AliPayInfoData>() {

    override fun onNext(result: AliPayInfoData?) {
        // Skips the base onNext, and the !! requires a non-null result.
        presenter.mView?.showAliPayInfo(result!!)
    }

    override fun onError(throwable: Throwable?) {
        super.onError(throwable)
        throwable?.message?.let { presenter.mView?.onError(it) }
    }
}
