/*
 * Hands a possibly null IntegralBean to a PostRecommendedItemPresenter's view through
 * onIntegralResult with the row position fixed at construction. A failure calls onRecordError with
 * neither the error nor the position.
 */
package com.brasanix.circle.presenter

import com.brasanix.circle.api.ErrorHandlingObserver
import com.brasanix.circle.bean.IntegralBean

class PositionIntegralRecordObserver(owner: PostRecommendedItemPresenter, position: Int) : ErrorHandlingObserver<IntegralBean>() {
    private val owner: PostRecommendedItemPresenter = owner
    private val position: Int = position
    override fun onError(e: Throwable?) {
        super.onError(e)
        owner.mView?.onRecordError()
    }

    override fun onComplete() {
        super.onComplete()
    }

    override fun onNext(t: IntegralBean?) {
        super.onNext(t)
        owner.mView?.onIntegralResult(position, t)

    }
}
