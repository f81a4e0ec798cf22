/*
 * Routes one comment request's result by the type given at construction, handing the possibly null
 * CommentBean to onReplyListLoaded or onChildListLoaded.
 */
package com.brasanix.circle.presenter

import com.brasanix.circle.api.ErrorHandlingObserver
import com.brasanix.circle.bean.CommentBean

class CommentTypeObserver(owner: ContentCommentPresenter, type: String) : ErrorHandlingObserver<CommentBean>() {
    private val owner: ContentCommentPresenter = owner
    // "2" is routed to the reply callbacks, anything else to the comment callbacks
    private val type: String = type

    override fun onError(e: Throwable?) {
        super.onError(e)
        // Both branches make the same onRequestFailed call, so failures are reported alike for
        // every type, and a null error throws at the assertion.
        if (type == "2") {
            owner.mView?.onRequestFailed(e!!)
        } else {
            owner.mView?.onRequestFailed(e!!)
        }
    }

    override fun onComplete() {
        super.onComplete()
    }

    override fun onNext(t: CommentBean?) {
        super.onNext(t)
        if (type == "2") {
            owner.mView?.onReplyListLoaded(t)
        } else {
            owner.mView?.onChildListLoaded(t)
        }
    }
}
