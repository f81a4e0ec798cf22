/*
 * Routes SelectCirclePresenter's list reply to showCircleList. On failure, the view is sent
 * showCircleListEmpty rather than the error itself.
 */
package com.brasanix.circle.presenter

import com.brasanix.circle.api.ErrorHandlingObserver
import com.brasanix.circle.bean.CircleListBean

class SelectCircleListObserver(val presenter: SelectCirclePresenter):ErrorHandlingObserver<CircleListBean>(){
    override fun onError(t: Throwable) {
        super.onError(t)
        presenter.mView?.showCircleListEmpty()
    }

    override fun onComplete() {
        super.onComplete()
    }

    override fun onNext(t: CircleListBean) {
        presenter.mView?.showCircleList(t)
    }
}
