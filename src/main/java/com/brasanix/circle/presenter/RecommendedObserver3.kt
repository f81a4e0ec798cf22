/*
 * Passes a RecommendedBean for PostPersonalDetailsPresenter to onRecommendedLoaded, skipping the
 * base onNext. Errors go to onRequestError after the base onError runs.
 */
package com.brasanix.circle.presenter

import com.brasanix.circle.api.ErrorHandlingObserver
import com.brasanix.circle.bean.RecommendedBean

class RecommendedObserver3(val presenter: PostPersonalDetailsPresenter) : ErrorHandlingObserver<RecommendedBean>() {
    override fun onError(t: Throwable) {
        super.onError(t)
        presenter.mView?.onRequestError(t)
    }

    override fun onComplete() {
        super.onComplete()
    }

    override fun onNext(t: RecommendedBean) {
        presenter.mView?.onRecommendedLoaded(t)
    }
}
