/*
 * Reports a like on the post at position. After super.onNext, the IntegralBean result goes to the
 * view's onIntegralUpdated with that position. Errors go to onLikeError after the base handling.
 */
package com.brasanix.circle.presenter

import com.brasanix.circle.api.ErrorHandlingObserver
import com.brasanix.circle.bean.IntegralBean

class LikeObserver(private val presenter: PostPresenter, private val position: Int) : ErrorHandlingObserver<IntegralBean>() {
    override fun onError(t: Throwable?) {
        super.onError(t)
        PostPresenter.peekView(presenter)?.onLikeError()
    }

    override fun onComplete() {
        super.onComplete()
    }

    override fun onNext(t: IntegralBean?) {
        super.onNext(t)
        PostPresenter.peekView(presenter)?.onIntegralUpdated(position, t)
    }
}
