/*
 * Reports the outcome of CircleFragmentPresenter.setFollow for one row. The IntegralBean goes to
 * onFocusResult, and on error both the throwable and the same position go to showFollowStateError.
 */
package com.brasanix.circle.presenter

import com.brasanix.circle.api.ErrorHandlingObserver
import com.brasanix.circle.bean.IntegralBean

class FollowStateObserver(private val owner: CircleFragmentPresenter, private val position: Int) : ErrorHandlingObserver<IntegralBean>() {
    override fun onError(t: Throwable?) {
        super.onError(t)
        owner.mView?.showFollowStateError(t, position)
    }

    override fun onComplete() {
        super.onComplete()
    }

    override fun onNext(t: IntegralBean?) {
        owner.mView?.onFocusResult(t, position)
    }

}
