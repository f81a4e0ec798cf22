/*
 * Reports the outcome of a community creation request to CommunityCreatePresenter's view:
 * onCreateSuccess with the returned bean, or onSubmitFailed on error.
 */
package com.brasanix.circle.presenter

import com.brasanix.circle.api.ErrorHandlingObserver
import com.brasanix.circle.bean.CreateCircleBean

class CreateCircleSubscriber(private val outer: CommunityCreatePresenter) : ErrorHandlingObserver<CreateCircleBean>() {
    override fun onError(t: Throwable?) {
        super.onError(t)
        outer.mView?.onSubmitFailed()
    }

    override fun onComplete() {
        super.onComplete()
    }

    override fun onNext(t: CreateCircleBean?) {
        super.onNext(t)
        outer.mView?.onCreateSuccess(t)
    }
}
