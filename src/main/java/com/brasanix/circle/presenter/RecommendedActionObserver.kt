/*
 * Reports an action result for ClassificationPresenter: success passes the JSON response to the
 * view's onCollectSuccess, and failure calls showActionError after base error handling.
 */
package com.brasanix.circle.presenter

import com.google.gson.JsonObject
import com.brasanix.circle.api.ErrorHandlingObserver

class RecommendedActionObserver(private val owner: ClassificationPresenter): ErrorHandlingObserver<JsonObject>() {
    override fun onError(t: Throwable?) {
        super.onError(t)
        owner.mView?.showActionError()
    }

    override fun onComplete() {
        super.onComplete()
    }

    override fun onNext(t: JsonObject?) {
        owner.mView?.onCollectSuccess(t!!)
    }
}
