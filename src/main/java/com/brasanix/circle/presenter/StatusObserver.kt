package com.brasanix.circle.presenter

import com.google.gson.r
import com.brasanix.circle.api.ErrorHandlingObserver

/**
 * Errors get base handling only. The view gets no error callback.
 */
class StatusObserver(private val presenter: TopicListPresenter2) : ErrorHandlingObserver<r?>() {
    override fun onError(t: Throwable?) {
        super.onError(t)
    }

    override fun onComplete() {
        super.onComplete()
    }

    /**
     * The body is not read, and any emitted value makes the view refresh its status.
     */
    override fun onNext(t: r?) {
        TopicListPresenter2.getView(presenter)?.onStatusChanged()
    }

}
