package com.brasanix.circle.presenter

import com.google.gson.r
import com.brasanix.circle.api.ErrorHandlingObserver

/**
 * Passes the outcome of TopicPresenter2.updateTopic to its view. A null view skips the callback.
 */
internal class EditTopicSubscriber(private val outer: TopicPresenter2)
    : ErrorHandlingObserver<r>() {
    override fun onError(t: Throwable?) {
        super.onError(t)
        outer.accessView()?.showRequestLoading()
    }

    override fun onComplete() {
        super.onComplete()
    }

    override fun onNext(t: r?) {
        outer.accessView()?.showRequestFailure(t)
    }
}
