/*
 * Reports the result of PostPresenter.deleteNote to the view's onCollectSuccess together with the
 * list position. Failures go to onPostOperateError after the base error handling.
 */
package com.brasanix.circle.presenter

import com.google.gson.JsonObject
import com.brasanix.circle.api.ErrorHandlingObserver

class PostOperateObserver(private val presenter: PostPresenter, private val position: Int) : ErrorHandlingObserver<JsonObject>() {
    override fun onError(t: Throwable?) {
        super.onError(t)
        PostPresenter.peekView(presenter)?.onPostOperateError()
    }

    override fun onComplete() {
        super.onComplete()
    }

    override fun onNext(t: JsonObject?) {
        PostPresenter.peekView(presenter)?.onCollectSuccess(t, position)
    }
}
