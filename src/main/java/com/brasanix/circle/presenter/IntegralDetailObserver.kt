/*
 * Sends an IntegralBean result from a FollowPresenter request to the view's onIntegralSuccess, and
 * reports failures through onFocusError after base error handling.
 */
package com.brasanix.circle.presenter

import com.brasanix.circle.api.ErrorHandlingObserver
import com.brasanix.circle.bean.IntegralBean

class IntegralDetailObserver(val presenter: FollowPresenter):ErrorHandlingObserver<IntegralBean>() {
    override fun onError(t: Throwable?) {
        super.onError(t)
        presenter?.mView?.onFocusError(t!!)
    }

    override fun onComplete() {
        super.onComplete()
    }

    override fun onNext(t: IntegralBean?) {
        presenter.mView?.onIntegralSuccess(t)
    }
}
