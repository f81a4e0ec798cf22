/*
 * Shows the live-select circle info on LivePresenter's view. Errors get only the base
 * ErrorHandlingObserver handling, with no view callback.
 */
package com.brasanix.circle.presenter

import com.brasanix.circle.api.ErrorHandlingObserver
import com.brasanix.circle.bean.LiveSelectCircleBean

class LiveSelectObserver(private val presenter: LivePresenter) : ErrorHandlingObserver<LiveSelectCircleBean>() {
    override fun onError(t: Throwable?) {
        super.onError(t)
    }

    override fun onNext(t: LiveSelectCircleBean?) {
        LivePresenter.peekView(presenter)?.showCircleInfo(t)
    }

    override fun onComplete() {
        super.onComplete()
    }
}
