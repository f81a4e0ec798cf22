/*
 * Reports a submitted Alipay withdrawal to the view, and sends errors to onWithdrawFailed rather
 * than the generic onError.
 */
package com.brasanix.personal.presenter

import com.miteria.common.rx.BaseSubscriber
import com.zallalin.shop.bean.ReturnData

class AliWithdrawObserver(private val presenter: AliAccountPresenter) : BaseSubscriber<ReturnData>() {

    override fun onNext(result: ReturnData?) {
        presenter.mView?.onWithdrawSubmitted(result!!)
    }

    override fun onError(throwable: Throwable?) {
        super.onError(throwable)
        // Nothing reaches the view when the message is null.
        throwable?.message?.let { presenter.mView?.onWithdrawFailed(it) }
    }
}
