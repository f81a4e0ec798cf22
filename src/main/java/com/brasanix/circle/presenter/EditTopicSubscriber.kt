package com.brasanix.circle.presenter

import com.google.gson.JsonObject
import com.brasanix.circle.api.ErrorHandlingObserver

/**
 * Passes the outcome of CreateAndUpdateTopicPresenter.updateTopic to its view. A null view skips the callback.
 */
internal class EditTopicSubscriber(private val outer: CreateAndUpdateTopicPresenter)
    : ErrorHandlingObserver<JsonObject>() {
    override fun onError(t: Throwable?) {
        super.onError(t)
        outer.accessView()?.hideRequestLoading()
    }

    override fun onComplete() {
        super.onComplete()
    }

    override fun onNext(t: JsonObject?) {
        outer.accessView()?.showRequestFailure(t)
    }
}
