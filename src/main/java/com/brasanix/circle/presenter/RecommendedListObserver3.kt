package com.brasanix.circle.presenter

import com.brasanix.circle.api.ErrorHandlingObserver
import com.brasanix.circle.bean.RecommendedBean

/**
 * Routes recommended results to PostRecommendedItemPresenter's view; the throwable is forwarded after base
 * handling.
 */
class RecommendedListObserver3(private val owner: PostRecommendedItemPresenter): ErrorHandlingObserver<RecommendedBean>() {
    override fun onError(t: Throwable?) {
        super.onError(t)
        owner.mView?.onRecommendListFailed(t)
    }

    override fun onComplete() {
        super.onComplete()
    }

    override fun onNext(t: RecommendedBean?) {
        owner.mView?.onRecommendListSuccess(t)
    }
}
