package com.brasanix.circle.presenter

import com.brasanix.circle.api.ErrorHandlingObserver
import com.brasanix.circle.bean.CreateCommunityAuthorityBean

/**
 * Forwards authority results to CircleFragmentPresenter's view. Results and errors are dropped while
 * getMView() returns null.
 */
class CircleCreateAuthorityObserver(
        private val owner: CircleFragmentPresenter
) : ErrorHandlingObserver<CreateCommunityAuthorityBean>() {

    override fun onError(throwable: Throwable) {
        // The base error handling runs before the view is told.
        super.onError(throwable)
        owner.mView?.onGetFailed(throwable)
    }

    override fun onComplete() {
        super.onComplete()
    }

    override fun onNext(t: CreateCommunityAuthorityBean) {
        owner.mView?.onCreateAuthority(t)
    }

}
