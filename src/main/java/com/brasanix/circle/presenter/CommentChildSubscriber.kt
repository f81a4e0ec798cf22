/*
 * Delivers child comments to the ContentCommentPresenter's view, tagged with the list position
 * fixed at construction. On failure it tells the view that loading stopped at that same position.
 */
package com.brasanix.circle.presenter

import com.brasanix.circle.api.ErrorHandlingObserver
import com.brasanix.circle.bean.CommentChildBean

class CommentChildSubscriber (private val presenter: ContentCommentPresenter, private  val position: Int)  : ErrorHandlingObserver<CommentChildBean>() {
    override fun onNext(item: CommentChildBean?) {
        super.onNext(item)
        presenter.mView?.showChildComments(item,position)
    }

    override fun onError(t: Throwable?) {
        super.onError(t)
        presenter.mView?.onLoadMoreStopped(position)
    }

    override fun onComplete() {
        super.onComplete()
    }
}
