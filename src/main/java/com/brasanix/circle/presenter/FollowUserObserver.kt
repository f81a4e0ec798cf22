/*
 * Passes each IntegralBean result or failure on to CommentPresenter's view after the base
 * observer's handling, and drops it when no view is attached.
 */
package com.brasanix.circle.presenter

import com.brasanix.circle.api.ErrorHandlingObserver
import com.brasanix.circle.bean.IntegralBean

/**
 * Reports the IntegralBean result or the failure to CommentPresenter's view.
 */
class FollowUserObserver(private val presenter: CommentPresenter) : ErrorHandlingObserver<IntegralBean>() {
    override fun onError(t: Throwable?) {
        super.onError(t)
        // The throwable is not forwarded, so the view only learns that the request failed, not
        // why.
        presenter.mView?.onFollowFailed()
    }

    override fun onComplete() {
        super.onComplete()
    }

    override fun onNext(t: IntegralBean?) {
        presenter.mView?.onFollowSuccess(t)
    }
}
