/*
 * Passes the JSON reply of one row's request back to the SearchCaseSharePresenter's view along
 * with the row position. A failure calls onOperationError, which receives neither the error nor
 * the position.
 */
package com.brasanix.circle.presenter

import com.google.gson.JsonObject
import com.brasanix.circle.api.ErrorHandlingObserver

class OperationObserver(private val presenter: SearchCaseSharePresenter, private val position: Int) :
        ErrorHandlingObserver<JsonObject>() {
    override fun onNext(t: JsonObject?) {
        presenter.mView?.onCollectSuccess(t, position)
    }

    override fun onComplete() {
        super.onComplete()
    }

    override fun onError(t: Throwable?) {
        super.onError(t)
        presenter.mView?.onOperationError()
    }
}
