package com.brasanix.circle.presenter

import com.google.gson.r
import com.brasanix.circle.api.ErrorHandlingObserver

/**
 * Returns the action result with the list position it was started for, so the view updates that
 * row.
 */
class ActionResultSubscriber(private val outer: CommunityActionPresenter,private val position:Int) : ErrorHandlingObserver<r>() {
    override fun onError(t: Throwable?) {
        super.onError(t)
        outer.viewOf()?.showActionError()
    }

    override fun onComplete() {
        super.onComplete()
    }

    override fun onNext(t: r?) {
        outer.viewOf()?.showActionResult(t,position)
    }
}
