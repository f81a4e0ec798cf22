/*
 * Routes the result of one row's request back to the InterestPresenter's view. The success
 * callback and the failure callback both carry the list position that was given at construction,
 * so the view can update that row alone.
 */
package com.brasanix.circle.presenter

import com.brasanix.circle.api.ErrorHandlingObserver
import com.brasanix.circle.bean.IntegralBean

class CommentLikeObserver(private val presenter: InterestPresenter, private val position: Int) :
        ErrorHandlingObserver<IntegralBean>(){
    override fun onNext(t: IntegralBean?) {
        presenter.mView?.onFollowSuccess(t, position)
    }

    override fun onComplete() {
        super.onComplete()
    }

    override fun onError(t: Throwable?) {
        super.onError(t)
        presenter.mView?.onOperationFailed(t, position)
    }
}
