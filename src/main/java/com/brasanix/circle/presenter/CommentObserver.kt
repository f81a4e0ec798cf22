/*
 * Reports a JsonObject result to CommentPresenter's view through onCollectSuccess. Failures go to
 * onCommentFailed after ErrorHandlingObserver's own onError runs.
 */
package com.brasanix.circle.presenter

import com.google.gson.JsonObject
import com.brasanix.circle.api.ErrorHandlingObserver

class CommentObserver(private val presenter: CommentPresenter) : ErrorHandlingObserver<JsonObject>() {
    override fun onError(t: Throwable?) {
        super.onError(t)
        presenter.mView?.onCommentFailed()
    }

    override fun onComplete() {
        super.onComplete()
    }

    override fun onNext(t: JsonObject?) {
        presenter.mView?.onCollectSuccess(t)

    }
}
