/*
 * Carries a DynamicPresenter response to its view: onNext passes the JSON and the stored position
 * to removeItem, and onError shows the list error.
 */
package com.brasanix.circle.presenter

import com.google.gson.JsonObject
import com.brasanix.circle.api.ErrorHandlingObserver

class CommunityListObserver(private val owner: DynamicPresenter, private val position: Int) : ErrorHandlingObserver<JsonObject>() {
    override fun onError(t: Throwable?) {
        super.onError(t)
        owner.mView?.showListError()
    }

    override fun onComplete() {
        super.onComplete()
    }

    override fun onNext(t: JsonObject?) {
        owner.mView?.removeItem(t, position)
    }

}
