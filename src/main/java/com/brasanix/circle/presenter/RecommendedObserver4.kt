package com.brasanix.circle.presenter

import com.brasanix.circle.api.ErrorHandlingObserver
import com.brasanix.circle.bean.RecommendedBean

/**
 * Delivers recommended results to ClassificationPresenter's view; base error handling always runs
 * before the view hears of failure.
 */
class RecommendedObserver4(private val owner: ClassificationPresenter): ErrorHandlingObserver<RecommendedBean>() {
    override fun onError(t: Throwable?) {
        super.onError(t)
        owner.mView?.onRequestError(t!!)
    }

    override fun onComplete() {
        super.onComplete()
    }

    override fun onNext(t: RecommendedBean?) {
        owner.mView?.onRecommendedLoaded(t)
    }
}
