/*
 * Relays each CommentsListDetailBean result to the CommentPresenter's view through onDetailLoaded,
 * and calls onLoadDetailError with the throwable once the base class has handled an error.
 */
package com.brasanix.circle.presenter

import com.brasanix.circle.api.ErrorHandlingObserver
import com.brasanix.circle.bean.CommentsListDetailBean

class CommentsListObserver(val presenter:CommentPresenter):ErrorHandlingObserver<CommentsListDetailBean>() {
    override fun onError(t: Throwable?) {
        super.onError(t)
        presenter?.mView?.onLoadDetailError(t)
    }

    override fun onComplete() {
        super.onComplete()
    }

    override fun onNext(t: CommentsListDetailBean?) {
        presenter?.mView?.onDetailLoaded(t)
    }
}
