/*
 * Makes the same view calls as RecommendedListObserver2, but for CaseShareItemPresenter. Here
 * onNext runs the base ErrorHandlingObserver.onNext before forwarding the RecommendedBean.
 */
package com.brasanix.circle.presenter

import com.brasanix.circle.api.ErrorHandlingObserver
import com.brasanix.circle.bean.RecommendedBean

class RecommendedObserver2(private val owner: CaseShareItemPresenter) : ErrorHandlingObserver<RecommendedBean>() {
    override fun onError(t: Throwable?) {
        super.onError(t)
        owner.mView?.onLoadError(t)
    }

    override fun onComplete() {
        super.onComplete()
    }

    override fun onNext(t: RecommendedBean?) {
        super.onNext(t)
        owner.mView?.onRecommendedLoaded(t)
    }

}
