/*
 * Hands a loaded CommentBean to the ContentCommentPresenter's view as more comments. Any failure
 * reaches the view's load-more error handler after the base error handling runs.
 */
package com.brasanix.circle.presenter

import com.brasanix.circle.api.ErrorHandlingObserver
import com.brasanix.circle.bean.CommentBean

class CommentSubscriber (private val presenter: ContentCommentPresenter)  : ErrorHandlingObserver<CommentBean>() {
    override fun onNext(item: CommentBean?) {
        super.onNext(item)
        presenter.mView?.onMoreCommentsLoaded(item)
    }

    override fun onError(t: Throwable?) {
        super.onError(t)
        presenter.mView?.onLoadMoreError(t!!)
    }

    override fun onComplete() {
        super.onComplete()
    }
}
