package com.brasanix.circle.presenter

import com.google.gson.r
import com.brasanix.circle.api.ErrorHandlingObserver

/**
 * Position is handed unchanged to showFollowList with the body, which may be null.
 */
class FollowListObserver(private val owner: FollowPresenter2, private val position: Int) : ErrorHandlingObserver<r>() {
    override fun onError(t: Throwable?) {
        super.onError(t)
        owner.mView?.showFollowListError()
    }

    override fun onComplete() {
        super.onComplete()
    }

    override fun onNext(t: r?) {
        owner.mView?.showFollowList(t, position)
    }

}
