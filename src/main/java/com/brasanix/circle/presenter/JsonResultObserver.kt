/*
 * Reports a cancel-collect result for one row to PostMyCollectPresenter's view. Success passes the
 * JSON and the row position; failure passes neither.
 */
package com.brasanix.circle.presenter

import com.google.gson.JsonObject
import com.brasanix.circle.api.ErrorHandlingObserver

class JsonResultObserver(
        private val owner: PostMyCollectPresenter,
        private val position: Int
) : ErrorHandlingObserver<JsonObject>() {
    override fun onError(throwable: Throwable) {
        super.onError(throwable)
        owner.mView?.onCancelCollectFailed()
    }

    override fun onComplete() {
        super.onComplete()
    }

    override fun onNext(t: JsonObject) {
        owner.mView?.onCancelCollectSuccess(t, position)
    }
}
