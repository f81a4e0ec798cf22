/*
 * Hands a possibly null IntegralBean to a ContentCommentPresenter's view with the row position
 * fixed at construction. A failure calls onIntegralError with neither the error nor the position.
 */
package com.brasanix.circle.presenter

import com.brasanix.circle.api.ErrorHandlingObserver
import com.brasanix.circle.bean.IntegralBean

class PositionIntegralObserver(owner: ContentCommentPresenter, position: Int) : ErrorHandlingObserver<IntegralBean>() {
    private val owner: ContentCommentPresenter = owner
    private val position: Int = position
    override fun onError(e: Throwable?) {
        super.onError(e)
        owner.mView?.onIntegralError()
    }

    override fun onComplete() {
        super.onComplete()
    }

    override fun onNext(t: IntegralBean?) {
        super.onNext(t)
        owner.mView?.onIntegralLoaded(position, t)
    }

}
