/*
 * Carries a like request's result back to ClassificationPresenter's view, with the row position
 * fixed at construction. Nothing reaches the view while getMView() returns null.
 */
package com.brasanix.circle.presenter

import com.brasanix.circle.api.ErrorHandlingObserver
import com.brasanix.circle.bean.IntegralBean

class ClassificationLikeObserver(private val owner: ClassificationPresenter, private val position: Int): ErrorHandlingObserver<IntegralBean>() {
    override fun onError(t: Throwable?) {
        super.onError(t)
        // The view is told only that an error happened, not which one.
        owner.mView?.showIntegralError()
    }

    override fun onComplete() {
        super.onComplete()
    }

    override fun onNext(t: IntegralBean?) {
        // super.onNext runs first; then showIntegral gets the construction-time position alongside
        // the result.
        super.onNext(t)
        owner.mView?.onIntegralUpdated(position, t)
    }
}
