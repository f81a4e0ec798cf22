package com.brasanix.circle.presenter

import com.brasanix.circle.api.ErrorHandlingObserver
import com.brasanix.circle.bean.CommentBean

/**
 * Same pattern as CommentPageObserver, but routed to showList and onListError. t may be null.
 */
class CommentListObserver(owner: ContentCommentPresenter) : ErrorHandlingObserver<CommentBean>() {
    private val owner: ContentCommentPresenter = owner
    override fun onError(e: Throwable?) {
        super.onError(e)
        owner.mView?.onLoadError(e!!)
    }

    override fun onComplete() {
        super.onComplete()
    }

    override fun onNext(t: CommentBean?) {
        super.onNext(t)
        owner.mView?.onHotCommentsLoaded(t)
    }
}
