package com.brasanix.circle.presenter

import com.brasanix.circle.api.ErrorHandlingObserver
import com.brasanix.circle.bean.RecommendedBean

/**
 * Delivers recommended notes to CircleFragmentPresenter's view. Results and errors are dropped while
 * getMView() returns null.
 */
class RecommendObserver(
        private val owner: CircleFragmentPresenter
) : ErrorHandlingObserver<RecommendedBean>() {
    override fun onError(throwable: Throwable) {
        super.onError(throwable)
        owner.mView?.onLoadFailed(throwable)
    }

    override fun onComplete() {
        super.onComplete()
    }

    override fun onNext(t: RecommendedBean) {
        owner.mView?.showContent(t)
    }

}
