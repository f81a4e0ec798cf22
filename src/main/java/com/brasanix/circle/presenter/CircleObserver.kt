/*
 * Sends the circle list result from CircleListTwoPresenter to its view's onLoadSuccess. Errors go
 * to onLoadError after the base class has handled them.
 */
package com.brasanix.circle.presenter

import com.brasanix.circle.api.ErrorHandlingObserver
import com.brasanix.circle.bean.CircleListBean

class CircleObserver(private val presenter: CircleListTwoPresenter) : ErrorHandlingObserver<CircleListBean?>() {
    override fun onError(t: Throwable?) {
        super.onError(t)
        presenter.mView?.onLoadError(t)
    }

    override fun onComplete() {
        super.onComplete()
    }

    override fun onNext(t: CircleListBean?) {
        presenter.mView?.onLoadSuccess(t)
    }
}
