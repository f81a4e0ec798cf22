/*
 * Delivers the result of LabelCirclePresenter.loadCircleList to the view. A CircleListBean goes to
 * onListLoaded, and an error goes to onLoadError after the base onError runs.
 */
package com.brasanix.circle.presenter

import com.brasanix.circle.api.ErrorHandlingObserver
import com.brasanix.circle.bean.CircleListBean

class LabelCircleListObserver(val presenter: LabelCirclePresenter) : ErrorHandlingObserver<CircleListBean>() {
    override fun onError(t: Throwable) {
        super.onError(t)
        presenter.mView?.onLoadError(t)
    }

    override fun onComplete() {
        super.onComplete()
    }

    override fun onNext(t: CircleListBean) {

        presenter.mView?.onListLoaded(t)
    }

}
