/*
 * For CommentPresenter's like request, base onNext handling runs first, then the integral result
 * goes to onIntegralUpdated. Failures run base error handling, then call onLikeFailed.
 */
package com.brasanix.circle.presenter

import com.brasanix.circle.api.ErrorHandlingObserver
import com.brasanix.circle.bean.IntegralBean

class LikeIntegralSubscriber(private val owner: CommentPresenter) : ErrorHandlingObserver<IntegralBean>() {
    override fun onComplete() {
        super.onComplete()
    }

    override fun onNext(t: IntegralBean?) {
        super.onNext(t)
        owner.accessView()?.onIntegralUpdated(t)
    }

    override fun onError(t: Throwable?) {
        super.onError(t)
        owner.accessView()?.onLikeFailed()
    }

}
