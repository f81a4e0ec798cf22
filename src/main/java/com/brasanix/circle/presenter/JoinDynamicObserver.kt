package com.brasanix.circle.presenter

import com.brasanix.circle.api.ErrorHandlingObserver
import com.brasanix.circle.bean.JoinCommunityNewDynamicInfoBean

/**
 * Forwards join-dynamic results to CircleFragmentPresenter's view. Both results and errors are dropped
 * while getMView() returns null.
 */
class JoinDynamicObserver(
        private val owner: CircleFragmentPresenter
) : ErrorHandlingObserver<JoinCommunityNewDynamicInfoBean>() {
    override fun onError(throwable: Throwable) {
        super.onError(throwable)
        // The base handling has already run at this point.
        owner.mView?.onTopFailed(throwable)
    }

    override fun onComplete() {
        super.onComplete()
    }

    override fun onNext(t: JoinCommunityNewDynamicInfoBean) {
        owner.mView?.showTopDynamic(t)
    }
}
