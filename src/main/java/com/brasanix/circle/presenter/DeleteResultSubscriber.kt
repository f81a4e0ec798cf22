/*
 * Relays a JSON result to CreateAndUpdateTopicPresenter's view as showRequestPending. On failure
 * it runs base error handling and then hides the loading state. Both view calls are skipped when
 * no view is attached.
 */
package com.brasanix.circle.presenter

import com.google.gson.JsonObject
import com.brasanix.circle.api.ErrorHandlingObserver

class DeleteResultSubscriber(private val owner: CreateAndUpdateTopicPresenter) : ErrorHandlingObserver<JsonObject>() {
    override fun onComplete() {
        super.onComplete()
    }

    override fun onNext(t: JsonObject?) {
        owner.accessView()?.showRequestPending(t)
    }

    override fun onError(t: Throwable?) {
        super.onError(t)
        owner.accessView()?.hideRequestLoading()
    }

}
