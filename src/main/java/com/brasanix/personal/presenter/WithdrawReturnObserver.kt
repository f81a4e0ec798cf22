/*
 * Passes the withdrawal result to WithdrawPresenter's view through onPasswordVerified, and the
 * error's message, when present, through onError.
 */
package com.brasanix.personal.presenter

import com.miteria.common.rx.BaseSubscriber
import com.zallalin.shop.bean.ReturnData

class WithdrawReturnObserver(private val presenter: WithdrawPresenter) : BaseSubscriber<ReturnData>() {
    override fun onNext(t: ReturnData?) {
        super.onNext(t)
        // The !! requires a non-null result.
        presenter.mView?.onPasswordVerified(t!!)
    }

    override fun onError(throwable: Throwable?) {
        super.onError(throwable)
        throwable?.message?.let { presenter.mView?.onError(it) }
    }


}
