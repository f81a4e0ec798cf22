/*
 * Shows a JSON result through CreateAndUpdateTopicPresenter's view as showRequestSuccess. On
 * error, base handling runs and the view is then told to showRequestEmpty.
 */
package com.brasanix.circle.presenter

import com.google.gson.JsonObject
import com.brasanix.circle.api.ErrorHandlingObserver

class ReplyResultSubscriber(private val owner: CreateAndUpdateTopicPresenter) : ErrorHandlingObserver<JsonObject>() {
    override fun onComplete() {
        super.onComplete()
    }

    override fun onNext(t: JsonObject?) {
        owner.accessView()?.showRequestSuccess(t)
    }

    override fun onError(t: Throwable?) {
        super.onError(t)
        owner.accessView()?.showRequestEmpty()
    }

}
