/*
 * After leaveCircle succeeds, removes the row at the stored position from CircleListPresenter's
 * view. On failure it runs the base error handling and then onRemoveCircleError. The response body
 * itself is ignored.
 */
package com.brasanix.circle.presenter

import com.google.gson.JsonObject
import com.brasanix.circle.api.ErrorHandlingObserver

class RemoveCircleObserver(private val presenter: CircleListPresenter, private val position: Int) : ErrorHandlingObserver<JsonObject?>() {
    override fun onError(t: Throwable?) {
        super.onError(t)
        CircleListPresenter.peekView(presenter)?.onRemoveCircleError()
    }

    override fun onComplete() {
        super.onComplete()
    }

    override fun onNext(t: JsonObject?) {
        CircleListPresenter.peekView(presenter)?.remove(position)
    }
}
