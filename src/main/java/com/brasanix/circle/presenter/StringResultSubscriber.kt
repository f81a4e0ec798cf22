/*
 * Confirms a blacklist addition to the FollowPresenter's view by echoing back the key given at
 * construction. The JSON response body is ignored, and errors go to the view's load-error
 * callback.
 */
package com.brasanix.circle.presenter

import com.google.gson.JsonObject
import com.brasanix.circle.api.ErrorHandlingObserver

class StringResultSubscriber(private val presenter: FollowPresenter, private val key: String)  : ErrorHandlingObserver<JsonObject>() {
    override fun onNext(item: JsonObject?) {
        presenter.mView?.onAddBlackListSuccess(key)
    }

    override fun onError(t: Throwable?) {
        super.onError(t)
        presenter.mView?.onLoadError(t!!)

    }

    override fun onComplete() {
        super.onComplete()
    }
}
