/*
 * Completes PostPersonalDetailsPresenter.likeNote for one list position: base onNext runs, then
 * the view receives the position and the IntegralBean. On error, base handling runs and
 * showLikeError is called without the throwable.
 */
package com.brasanix.circle.presenter

import com.brasanix.circle.api.ErrorHandlingObserver
import com.brasanix.circle.bean.IntegralBean

class NoteLikeObserver(private val presenter: PostPersonalDetailsPresenter, private val position: Int): ErrorHandlingObserver<IntegralBean>() {
    override fun onError(t: Throwable?) {
        super.onError(t)
        PostPersonalDetailsPresenter.viewOf(presenter)?.showLikeError()
    }

    override fun onComplete() {
        super.onComplete()
    }

    override fun onNext(t: IntegralBean?) {
        super.onNext(t)
        PostPersonalDetailsPresenter.viewOf(presenter)?.onIntegralLoaded(position, t)
    }
}
