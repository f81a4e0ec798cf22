/*
 * Reports a like result for a NoviceItemPresenter, passing the possibly null IntegralBean to
 * onLikeSuccess along with the row position given at construction.
 */
package com.brasanix.circle.presenter

import com.brasanix.circle.api.ErrorHandlingObserver
import com.brasanix.circle.bean.IntegralBean

class PositionInterestObserver(owner: NoviceItemPresenter, position: Int) : ErrorHandlingObserver<IntegralBean>() {
    private val owner: NoviceItemPresenter = owner
    private val position: Int = position

    override fun onError(e: Throwable?) {
        super.onError(e)
        // A null error, or one without a message, is not shown; only the message text reaches
        // onError.
        if (e == null || e.message == null) return
        owner.mView?.onError(e.message!!)
    }

    override fun onComplete() {
        super.onComplete()
    }

    override fun onNext(t: IntegralBean?) {
        super.onNext(t)
        owner.mView?.onLikeSuccess(position, t)
    }
}
