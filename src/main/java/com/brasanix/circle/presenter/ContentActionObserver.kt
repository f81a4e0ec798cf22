/*
 * Reports the outcome of a FollowPresenter request to its view. On success it ignores the JSON
 * body and passes back the value given at construction, and on failure it hands the throwable to
 * onLoadError.
 */
package com.brasanix.circle.presenter

import com.google.gson.JsonObject
import com.brasanix.circle.api.ErrorHandlingObserver

class ContentActionObserver(val presenter:FollowPresenter,val value:String):ErrorHandlingObserver<JsonObject>() {
    override fun onError(t: Throwable?) {
        super.onError(t)
        presenter?.mView?.onLoadError(t!!)
    }

    override fun onComplete() {
        super.onComplete()
    }

    override fun onNext(t: JsonObject?) {
        presenter?.mView?.onRemoveBlackListSuccess(value)
    }
}
