/*
 * Delivers the IntegralBean returned by CircleFragmentPresenter.likeNote to the presenter's view,
 * paired with the list position captured at construction, and shows a like error if the request
 * fails.
 */
package com.brasanix.circle.presenter

import com.brasanix.circle.api.ErrorHandlingObserver
import com.brasanix.circle.bean.IntegralBean

class CircleFragmentLikeObserver(private val owner: CircleFragmentPresenter, private val position: Int) : ErrorHandlingObserver<IntegralBean>() {

    override fun onError(t: kotlin.Throwable?) {
        super.onError(t)
        owner.mView?.showLikeError()
    }

    override fun onComplete() {
        super.onComplete()
    }

    override fun onNext(t: IntegralBean?) {
        super.onNext(t)
        owner.mView?.onIntegralResult(position, t)
    }

}
