/*
 * Carries both positions from CaseShareItemPresenter.followUser through to the reply. The view's
 * onFollowResult, or onActionError on failure, can then find the affected row.
 */
package com.brasanix.circle.presenter

import com.brasanix.circle.api.ErrorHandlingObserver
import com.brasanix.circle.bean.IntegralBean

class FollowObserver(val presenter: CaseShareItemPresenter, val fatherPosition: Int, val position: Int) : ErrorHandlingObserver<IntegralBean>() {


    override fun onError(t: Throwable) {
        super.onError(t)
        presenter.mView?.onActionError(t, fatherPosition, position)
    }

    override fun onComplete() {
        super.onComplete()
    }

    override fun onNext(t: IntegralBean) {
        presenter.mView?.onFollowResult(t, fatherPosition, position)
    }
}
