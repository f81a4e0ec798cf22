/*
 * Carries the list position of a liked item from SearchGoodsReviewPresenter.likeInterest so the
 * view can update that row with the returned IntegralBean; onNext also calls the base onNext
 * before notifying the view.
 */
package com.brasanix.circle.presenter

import com.brasanix.circle.api.ErrorHandlingObserver
import com.brasanix.circle.bean.IntegralBean

class InterestLikeObserver(private val owner: SearchGoodsReviewPresenter, private val position: Int): ErrorHandlingObserver<IntegralBean>() {
    override fun onError(t: Throwable?) {
        super.onError(t)
        SearchGoodsReviewPresenter.viewOf(owner)?.showLikeError()
    }

    override fun onComplete() {
        super.onComplete()
    }

    override fun onNext(t: IntegralBean?) {
        super.onNext(t)
        SearchGoodsReviewPresenter.viewOf(owner)?.showLikeResult(position, t)
    }
}
