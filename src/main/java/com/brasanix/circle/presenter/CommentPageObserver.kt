/*
 * Forwards a page of comments, possibly null, to onCommentsLoaded and failures to onRefreshError
 * after the base class has handled them.
 */
package com.brasanix.circle.presenter

import com.brasanix.circle.api.ErrorHandlingObserver
import com.brasanix.circle.bean.CommentBean

class CommentPageObserver(owner: ContentCommentPresenter) : ErrorHandlingObserver<CommentBean>() {
    private val owner: ContentCommentPresenter = owner

    override fun onError(e: Throwable?) {
        super.onError(e)
        // e is asserted non-null, so a null error throws here.
        owner.mView?.onRefreshError(e!!)
    }

    override fun onComplete() {
        super.onComplete()

    }

    override fun onNext(t: CommentBean?) {
        super.onNext(t)
        owner.mView?.onCommentsLoaded(t)
    }
}
