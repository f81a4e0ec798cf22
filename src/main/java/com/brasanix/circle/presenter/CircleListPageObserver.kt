/*
 * Sends the result of FindHotPresenter.loadCircleListWithLimit to the view as onMoreSuccess.
 * Errors go through the base handler, then to onMoreError. Results are dropped while mView is
 * null.
 */
package com.brasanix.circle.presenter

import com.brasanix.circle.api.ErrorHandlingObserver
import com.brasanix.circle.bean.CircleListBean

class CircleListPageObserver(val presenter: FindHotPresenter):ErrorHandlingObserver<CircleListBean>(){
    override fun onError(t: Throwable) {
        super.onError(t)
        presenter.mView?.onMoreError(t)
    }

    override fun onComplete() {
        super.onComplete()
    }

    override fun onNext(t: CircleListBean) {
        presenter.mView?.onMoreSuccess(t)
    }
}
