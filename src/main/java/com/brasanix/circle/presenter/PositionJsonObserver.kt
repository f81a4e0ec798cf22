/*
 * Passes a raw Gson JsonObject result, possibly null, to onCollectSuccess with the row position. A
 * failure calls onListError, which carries neither the error nor the position.
 */
package com.brasanix.circle.presenter

import com.google.gson.JsonObject
import com.brasanix.circle.api.ErrorHandlingObserver

class PositionJsonObserver(owner: PostRecommendedItemPresenter, position: Int) : ErrorHandlingObserver<JsonObject>() {
    private val owner: PostRecommendedItemPresenter = owner
    private val position: Int = position
    override fun onError(e: Throwable?) {
        super.onError(e)
        owner.mView?.onListError()
    }

    override fun onComplete() {
        super.onComplete()
    }

    override fun onNext(t: JsonObject?) {
        owner.mView?.onCollectSuccess(t, position)
    }
}
