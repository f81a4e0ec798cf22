package com.brasanix.circle.presenter

import com.brasanix.circle.api.ErrorHandlingObserver
import com.brasanix.circle.bean.CircleApplyBean

class ApplyListObserver(owner: CircleApplyPresenter) : ErrorHandlingObserver<CircleApplyBean>() {
    private val owner: CircleApplyPresenter = owner
    /**
     * A failure shows the error page on a first page and marks load-more failed on a later one.
     */
    override fun onError(e: Throwable?) {
        super.onError(e)
        owner.mView?.onListLoadFailed()
    }

    override fun onComplete() {
        super.onComplete()

    }

    override fun onNext(t: CircleApplyBean?) {
        // A null bean or null result shows the empty state. An empty list still goes to
        // showApplies.
        if (t == null || t.result == null) {
            owner.mView?.onNoData()
        } else {
            owner.mView?.onApplyListLoaded(t.result!!)
        }
    }
}
