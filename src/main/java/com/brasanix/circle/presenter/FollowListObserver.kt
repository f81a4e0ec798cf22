/*
 * Feeds the collectNote response from CircleFragmentPresenter.loadPostReplies to the view's
 * onCollectSuccess together with the row position. If the request fails, it calls
 * showFollowListError instead.
 */
package com.brasanix.circle.presenter

import com.google.gson.JsonObject
import com.brasanix.circle.api.ErrorHandlingObserver

class FollowListObserver(private val owner: CircleFragmentPresenter, private val position: Int) : ErrorHandlingObserver<JsonObject>() {
    override fun onError(t: Throwable?) {
        super.onError(t)
        owner.mView?.showFollowListError()
    }

    override fun onComplete() {
        super.onComplete()
    }

    override fun onNext(t: JsonObject?) {
        owner.mView?.onCollectSuccess(t, position)
    }

}
