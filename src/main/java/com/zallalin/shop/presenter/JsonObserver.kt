/*
 * Passes a JSON object response to the presenter's view as a loaded short URL, and turns failures
 * into view error messages.
 */
package com.zallalin.shop.presenter

import com.google.gson.JsonObject
import com.miteria.common.rx.BaseSubscriber
import java.net.UnknownHostException

class JsonObserver internal constructor(private val presenter: ZeroBuyPresenter) :
    BaseSubscriber<JsonObject>() {

    override fun onNext(t: JsonObject?) {
        // A null payload throws NullPointerException here instead of reaching the view.
        presenter.view?.onShortUrlLoaded(t!!)
    }

    override fun onError(e: Throwable?) {
        super.onError(e)
        if (e is UnknownHostException) {
            presenter.view?.onError("网络错误")
        } else e?.message?.let { presenter.view?.onError(it) }
    }
}
