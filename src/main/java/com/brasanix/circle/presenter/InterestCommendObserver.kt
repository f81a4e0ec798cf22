/*
 * Forwards a CommendListBean stream to the InterestPresenter's view. Items go to onDataLoaded, and
 * errors go to onRequestError after the base class has handled them. A null view is skipped.
 */
package com.brasanix.circle.presenter

import com.brasanix.circle.api.ErrorHandlingObserver
import com.brasanix.circle.bean.CommendListBean

class InterestCommendObserver(private val presenter: InterestPresenter) :
        ErrorHandlingObserver<CommendListBean>() {
    override fun onError(t: Throwable?) {
        super.onError(t)
        presenter.mView?.onRequestError(t)
    }

    override fun onComplete() {
        super.onComplete()
    }

    override fun onNext(t: CommendListBean?) {
        presenter.mView?.onDataLoaded(t)
    }

}
