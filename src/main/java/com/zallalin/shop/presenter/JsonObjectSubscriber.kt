/*
 * Reports a raw JSON response from a ZeroBuyPresenter request to the view as an add-to-cart
 * success. Unknown-host failures show a fixed message, and other failures show their own message
 * if they have one.
 */
package com.zallalin.shop.presenter

import com.google.gson.JsonObject
import com.miteria.common.rx.BaseSubscriber
import java.net.UnknownHostException

class JsonObjectSubscriber(private val presenter: ZeroBuyPresenter) : BaseSubscriber<JsonObject>() {
    override fun onNext(t: JsonObject?) {
        presenter.view?.onAddCartSuccess(t!!)
    }

    override fun onError(t: Throwable?) {
        super.onError(t)
        if (t is UnknownHostException) {
            presenter.view?.onError("网络错误")


        } else {
            t?.message?.let {
                presenter.view?.onError(it)

            }
        }
    }
}
