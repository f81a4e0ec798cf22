/*
 * Forwards JSON results of a CommentPresenter request to its view's onAnswerLoaded; after the base
 * class handles an error, it passes the throwable to onAnswerLoadError.
 */
package com.brasanix.circle.presenter

import com.google.gson.JsonObject
import com.brasanix.circle.api.ErrorHandlingObserver

class CommentActionObserver(val presenter:CommentPresenter):ErrorHandlingObserver<JsonObject>() {

    override fun onError(t: Throwable?) {
        super.onError(t)
        presenter?.mView?.onAnswerLoadError(t)
    }

    override fun onComplete() {
        super.onComplete()
    }

    override fun onNext(t: JsonObject?) {
        presenter?.mView?.onAnswerLoaded(t)
    }
}
