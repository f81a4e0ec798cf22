/*
 * Passes a RecommendedBean loaded for DynamicPresenter to the view's onRecommendedLoaded, or the
 * throwable to onLoadError. onNext does not call the base onNext.
 */
package com.brasanix.circle.presenter

import com.brasanix.circle.api.ErrorHandlingObserver
import com.brasanix.circle.bean.RecommendedBean

class RecommendedListObserver2(private val owner: DynamicPresenter) : ErrorHandlingObserver<RecommendedBean>() {
    override fun onError(t: Throwable?) {
        super.onError(t)
        owner.mView?.onLoadError(t)
    }

    override fun onComplete() {
        super.onComplete()
    }

    override fun onNext(t: RecommendedBean?) {
        owner.mView?.onRecommendedLoaded(t)
    }

}
