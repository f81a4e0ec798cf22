package com.brasanix.circle.presenter

import com.google.gson.r
import com.brasanix.circle.api.ErrorHandlingObserver

/**
 * The response body is ignored. Success is reported by echoing back the key given at construction.
 */
class StringResultSubscriber(private val presenter: FollowPresenter, private val key: String)  : ErrorHandlingObserver<r?>() {
    override fun onNext(item: r?) {
        presenter.mView?.showKeyResult(key)
    }

    override fun onError(t: Throwable?) {
        super.onError(t)
        presenter.mView?.showError(t)

    }

    override fun onComplete() {
        super.onComplete()
    }
}
