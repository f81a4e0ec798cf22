/*
 * Forwards the zero-buy check result to the view and reports failure messages.
 */
package com.zallalin.shop.presenter

import com.miteria.common.rx.BaseSubscriber
import com.zallalin.shop.bean.ZeroCheckData

class ZeroCheckObserver internal constructor(private val presenter: ZeroBuyPresenter):BaseSubscriber<ZeroCheckData>(){
    override fun onError(e: Throwable?) {
        // A null error throws NullPointerException before reaching the view. Unknown-host errors
        // get no special message here.
        super.onError(e!!)
        e.message?.let { presenter.view?.onError(it) }
    }

    override fun onNext(t: ZeroCheckData?) {
        // Unlike the other observers, this one passes a null result on to the view.
        presenter.view?.onZeroCheckLoaded(t)
    }

}
