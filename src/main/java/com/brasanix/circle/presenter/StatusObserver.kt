/*
 * Tells TopicMoreItemPresenter's view that the status changed whenever a response arrives, without
 * reading its content. Errors get only the base class handling.
 */
package com.brasanix.circle.presenter

import com.google.gson.JsonObject
import com.brasanix.circle.api.ErrorHandlingObserver

class StatusObserver(private val presenter: TopicMoreItemPresenter) : ErrorHandlingObserver<JsonObject?>() {
    override fun onError(t: Throwable?) {
        super.onError(t)
    }

    override fun onComplete() {
        super.onComplete()
    }

    override fun onNext(t: JsonObject?) {
        presenter.mView?.onStatusChanged()
    }

}
