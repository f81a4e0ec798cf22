/*
 * Sends a CircleListBean response from CircleListTwoPresenter's request to its view's onSuccess.
 * Errors go to onError after ErrorHandlingObserver handles them first.
 */
package com.brasanix.circle.presenter

import com.brasanix.circle.api.ErrorHandlingObserver
import com.brasanix.circle.bean.CircleListBean

class CircleSubObserver(private val presenter: CircleListTwoPresenter) : ErrorHandlingObserver<CircleListBean?>() {
    override fun onError(t: Throwable?) {
        super.onError(t)
        presenter.mView?.onError(t)
    }

    override fun onComplete() {
        super.onComplete()
    }

    override fun onNext(t: CircleListBean?) {
        presenter.mView?.onSuccess(t)
    }
}
