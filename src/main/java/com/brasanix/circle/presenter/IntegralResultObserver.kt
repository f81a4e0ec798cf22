/*
 * Reports a points result from NoteActionPresenter for the list row fixed at construction. Success
 * runs the base onNext first, then onIntegralSuccess(position, result). Errors call
 * showIntegralError without detail.
 */
package com.brasanix.circle.presenter

import com.brasanix.circle.api.ErrorHandlingObserver
import com.brasanix.circle.bean.IntegralBean

class IntegralResultObserver(val presenter: NoteActionPresenter,val position: Int):ErrorHandlingObserver<IntegralBean>(){
    override fun onError(t: Throwable) {
        super.onError(t)
        presenter.mView?.showIntegralError()
    }

    override fun onComplete() {
        super.onComplete()
    }

    override fun onNext(t: IntegralBean) {
        super.onNext(t)
        presenter.mView?.onIntegralSuccess(position,t)
    }
}
