package com.brasanix.circle.presenter

import com.brasanix.circle.api.ErrorHandlingObserver
import com.brasanix.circle.bean.RecommendCommunitysBean

/**
 * Forwards recommended communities to CircleFragmentPresenter's view. Results and errors are dropped
 * while getMView() returns null.
 */
class RecommendCommunitiesObserver(
        private val owner: CircleFragmentPresenter
) : ErrorHandlingObserver<RecommendCommunitysBean>() {

    override fun onError(throwable: Throwable) {
        // The base error handling runs first.
        super.onError(throwable)
        owner.mView?.onRecommendFailed(throwable)
    }

    override fun onComplete() {
        super.onComplete()
    }

    override fun onNext(t: RecommendCommunitysBean) {
        owner.mView?.showRecommendCommunities(t)
    }

}
