/*
 * Sends the result of FindHotPresenter.loadCircleList to the view. Data goes to onLoadSuccess;
 * errors pass through the base handler, then to onLoadError. Nothing is delivered while mView is
 * null.
 */
package com.brasanix.circle.presenter

import com.brasanix.circle.api.ErrorHandlingObserver
import com.brasanix.circle.bean.CircleListBean

class CircleListLoadObserver(val presenter: FindHotPresenter) : ErrorHandlingObserver<CircleListBean>() {


    override fun onError(t: Throwable) {
        super.onError(t)
        presenter.mView?.onLoadError(t)
    }

    override fun onComplete() {
        super.onComplete()
    }

    override fun onNext(t: CircleListBean) {
        presenter.mView?.onLoadSuccess(t)
    }
}
