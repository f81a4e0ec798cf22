/*
 * Relays a community action response, with the list position it was made for, to
 * CommunityActionPresenter's view; when the view is null the view callback is skipped.
 */
package com.brasanix.circle.presenter

import com.google.gson.JsonObject
import com.brasanix.circle.api.ErrorHandlingObserver

class ActionResultSubscriber(private val outer: CommunityActionPresenter,private val position:Int) : ErrorHandlingObserver<JsonObject>() {
    override fun onError(t: Throwable?) {
        super.onError(t)
        outer.mView?.showActionError()
    }

    override fun onComplete() {
        super.onComplete()
    }

    override fun onNext(t: JsonObject?) {
        outer.mView?.onCollectSuccess(t,position)
    }
}
