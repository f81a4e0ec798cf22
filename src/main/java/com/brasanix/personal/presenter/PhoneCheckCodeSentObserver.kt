/*
 * Tells PhoneCheckPresenter's view that a code was sent and passes along the raw JSON response, or
 * reports the error message.
 */
package com.brasanix.personal.presenter

import com.google.gson.JsonObject
import com.miteria.common.rx.BaseSubscriber

class PhoneCheckCodeSentObserver(private val presenter: PhoneCheckPresenter) : BaseSubscriber<JsonObject>() {

    override fun onNext(t: JsonObject?) {
        super.onNext(t)
        // The !! requires a non-null response.
        presenter.mView?.onCodeSent(t!!)
    }

    override fun onError(throwable: Throwable?) {
        super.onError(throwable)
        throwable?.message?.let { presenter.mView?.onError(it) }
    }

}
