package com.brasanix.circle.presenter

import com.brasanix.circle.api.ErrorHandlingObserver
import com.brasanix.circle.bean.IntegralBean

class IntegralActionObserver2(private val owner: NoteListPresenter2, private val position: Int): ErrorHandlingObserver<IntegralBean>() {
    override fun onError(t: Throwable?) {
        super.onError(t)
        owner.mView?.showIntegralError()
    }

    override fun onComplete() {
        super.onComplete()
    }

    override fun onNext(t: IntegralBean?) {
        // super.onNext runs first; then showIntegral gets the construction-time position alongside
        // the result.
        super.onNext(t)
        owner.mView?.onIntegralUpdated(position, t)
    }
}
