/*
 * Forwards a return-data response to the view as the new cart count, and handles errors the same
 * way as the other presenter observers.
 */
package com.zallalin.shop.presenter

import com.miteria.common.rx.BaseSubscriber
import com.zallalin.shop.bean.ReturnData
import java.net.UnknownHostException

class ReturnDataObserver internal constructor(private val presenter: ZeroBuyPresenter) :
    BaseSubscriber<ReturnData>() {

    override fun onNext(t: ReturnData?) {
        // Null responses are skipped, so the view is not called at all.
        t?.let { presenter.view?.updateCartNum(it) }
    }

    override fun onError(e: Throwable?) {
        super.onError(e)
        if (e is UnknownHostException) {
            presenter.view?.onError("网络错误")
        } else e?.message?.let { presenter.view?.onError(it) }
    }
}
