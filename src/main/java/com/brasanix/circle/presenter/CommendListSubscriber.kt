/*
 * Forwards a loaded ranking list to SortedListPresenter's view; on failure it runs base error
 * handling, then calls onDataError without the throwable.
 */
package com.brasanix.circle.presenter

import com.brasanix.circle.api.ErrorHandlingObserver
import com.brasanix.circle.bean.CommendListBean

class CommendListSubscriber(private val owner: SortedListPresenter) : ErrorHandlingObserver<CommendListBean>() {
    override fun onComplete() {
        super.onComplete()
    }

    override fun onNext(t: CommendListBean?) {
        owner.accessView()?.onRankLoaded(t)
    }

    override fun onError(t: Throwable?) {
        super.onError(t)
        owner.accessView()?.onDataError()
    }

}
