/*
 * Sends the result of FindHotPresenter.loadJoinedCircles to the view as onRefreshSuccess. Errors
 * reach the base handler first, then onRefreshError. Results are dropped while no view is
 * attached.
 */
package com.brasanix.circle.presenter

import com.brasanix.circle.api.ErrorHandlingObserver
import com.brasanix.circle.bean.CircleListBean

class CircleListRefreshObserver(val presenter: FindHotPresenter):ErrorHandlingObserver<CircleListBean>(){
    override fun onError(t: Throwable) {
        super.onError(t)
        presenter.mView?.onRefreshError(t)
    }

    override fun onComplete() {
        super.onComplete()
    }

    override fun onNext(t: CircleListBean) {
        presenter.mView?.onRefreshSuccess(t)
    }
}
