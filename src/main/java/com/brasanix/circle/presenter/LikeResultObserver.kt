/*
 * Reports a like result for the row given at construction. Success runs the base onNext, then
 * showUpdateTotal(position, result). Errors only call showLikeError.
 */
package com.brasanix.circle.presenter

import com.brasanix.circle.api.ErrorHandlingObserver
import com.brasanix.circle.bean.IntegralBean

class LikeResultObserver(val presenter: NotePresenter,val position:Int):ErrorHandlingObserver<IntegralBean>(){
    override fun onError(t: Throwable) {
        super.onError(t)
        presenter.mView?.showLikeError()
    }

    override fun onComplete() {
        super.onComplete()
    }

    override fun onNext(t: IntegralBean) {
        super.onNext(t)
        presenter.mView?.showUpdateTotal(position,t)
    }
}
