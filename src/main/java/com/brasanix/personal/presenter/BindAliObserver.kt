/*
 * Passes the Alipay binding result to the AliAccountPresenter's view, or the error's message
 * through onError.
 */
package com.brasanix.personal.presenter

import com.miteria.common.rx.BaseSubscriber
import com.brasanix.personal.entry.BindAliData

class BindAliObserver(private val presenter: AliAccountPresenter) : BaseSubscriber<BindAliData>() {

    override fun onNext(result: BindAliData?) {
        // The !! throws if the result is null.
        presenter.mView?.showBindResult(result!!)
    }

    override fun onError(throwable: Throwable?) {
        super.onError(throwable)
        throwable?.message?.let { presenter.mView?.onError(it) }
    }
}
