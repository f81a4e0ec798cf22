package com.brasanix.circle.presenter

import com.google.gson.r
import com.brasanix.circle.api.ErrorHandlingObserver

/**
 * Reaches the view through viewOf. index tells the view which entry the response is for.
 */
class PageJsonSubscriber(private val owner: CommunityActionPresenter, private val index: Int) : ErrorHandlingObserver<r>() {
    override fun onComplete() {
        super.onComplete()
    }

    override fun onNext(t: r?) {
        owner.viewOf()?.onPageLoaded(t, index)
    }

    override fun onError(t: Throwable?) {
        super.onError(t)
        owner.viewOf()?.onPageFailed()
    }

}
