/*
 * Completes ContentListPresenter.requestData. The JsonObject body is ignored, and the view is only
 * told to update its history view. Errors get the base handling alone.
 */
package com.brasanix.circle.presenter

import com.google.gson.JsonObject
import com.brasanix.circle.api.ErrorHandlingObserver

class RequestDataObserver(val presenter: ContentListPresenter) : ErrorHandlingObserver<JsonObject>() {

    override fun onError(t: Throwable) {
        super.onError(t)

    }

    override fun onComplete() {
        super.onComplete()
    }

    override fun onNext(t: JsonObject) {
        presenter.mView?.updateHistoryView()
    }
}
