/*
 * Delivers the result of LabelCirclePresenter.loadCircles to the view. Each CircleListBean goes to
 * onListRetrieved, and a failure goes to onRefreshError after the base class's own error handling.
 */
package com.brasanix.circle.presenter

import com.brasanix.circle.api.ErrorHandlingObserver
import com.brasanix.circle.bean.CircleListBean

class CircleListPagedObserver(val presenter: LabelCirclePresenter) : ErrorHandlingObserver<CircleListBean>() {
    override fun onError(t: Throwable) {
        super.onError(t)
        presenter.mView?.onRefreshError(t)
    }

    override fun onComplete() {
        super.onComplete()
    }

    override fun onNext(t: CircleListBean) {
        presenter.mView?.onListRetrieved(t)
    }
}
