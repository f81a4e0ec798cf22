package com.brasanix.circle.presenter

import com.google.gson.r
import com.brasanix.circle.api.ErrorHandlingObserver

class ContentActionObserver(val presenter:FollowPresenter,val value:String):ErrorHandlingObserver<r>() {
    override fun onError(t: Throwable?) {
        super.onError(t)
        presenter?.mView?.showError(t)
    }

    override fun onComplete() {
        super.onComplete()
    }

    /**
     * The response is ignored. The view gets the value captured at construction instead.
     */
    override fun onNext(t: r?) {
        presenter?.mView?.showFollowStatus(value)
    }
}
