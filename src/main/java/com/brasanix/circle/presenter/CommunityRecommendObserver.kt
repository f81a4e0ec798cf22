package com.brasanix.circle.presenter

import com.brasanix.circle.api.ErrorHandlingObserver
import com.brasanix.circle.bean.RecommendedBean

/**
 * Delivers recommended notes to PostMyCollectPresenter's view. Results and errors are dropped while
 * getMView() returns null.
 */
class CommunityRecommendObserver(
        private val owner: PostMyCollectPresenter
) : ErrorHandlingObserver<RecommendedBean>() {
    override fun onError(throwable: Throwable) {
        super.onError(throwable)
        owner.mView?.onCollectListFailed(throwable)
    }

    override fun onComplete() {
        super.onComplete()
    }

    override fun onNext(t: RecommendedBean) {
        owner.mView?.onCollectListSuccess(t)
    }

}
