/*
 * Handles the reply to DynamicPresenter.likeDynamic. After the base onNext runs, the IntegralBean
 * and the row position go to onIntegralLoaded. An error only triggers showLikeError, which
 * receives neither the position nor the error.
 */
package com.brasanix.circle.presenter

import com.brasanix.circle.api.ErrorHandlingObserver
import com.brasanix.circle.bean.IntegralBean

class LikeDynamicObserver(val presenter: DynamicPresenter, val position: Int) : ErrorHandlingObserver<IntegralBean>() {
    override fun onError(t: Throwable) {
        super.onError(t)
        presenter.mView?.showLikeError()
    }

    override fun onComplete() {
        super.onComplete()
    }

    override fun onNext(t: IntegralBean) {
        super.onNext(t)
        presenter.mView?.onIntegralLoaded(position, t)
    }
}
