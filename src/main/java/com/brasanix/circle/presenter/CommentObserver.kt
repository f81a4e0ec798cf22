package com.brasanix.circle.presenter

import com.google.gson.r
import com.brasanix.circle.api.ErrorHandlingObserver

/**
 * The response body is forwarded to the view without being read here.
 */
class CommentObserver(private val presenter: CommentPresenter) : ErrorHandlingObserver<r?>() {
    override fun onError(t: Throwable?) {
        super.onError(t)
        CommentPresenter.getView(presenter)?.onCommentError()
    }

    override fun onComplete() {
        super.onComplete()
    }

    override fun onNext(t: r?) {
        CommentPresenter.getView(presenter)?.onCommentSuccess(t)

    }
}
