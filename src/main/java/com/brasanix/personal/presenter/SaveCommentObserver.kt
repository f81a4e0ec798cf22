/*
 * Reports the outcome of saving a comment to CommentPresenter's view, returning the
 * ChildCommentBean captured at submit time along with the SaveCommentData.
 */
package com.brasanix.personal.presenter

import com.miteria.common.rx.BaseSubscriber
import com.brasanix.personal.entry.ChildCommentBean
import com.brasanix.personal.entry.SaveCommentData

class SaveCommentObserver(private val outer: CommentPresenter, private val child: ChildCommentBean) : BaseSubscriber<SaveCommentData>() {
    override fun onError(t: Throwable?) {
        super.onError(t)
        // Falls back to the throwable's toString when it has no message, and to an empty string
        // when the throwable is null, so onError always receives a string.
        outer.mView?.onError(t?.message ?: t?.toString().orEmpty())
    }

    override fun onComplete() {
        super.onComplete()
    }

    override fun onNext(t: SaveCommentData?) {
        super.onNext(t)
        outer.mView?.onCommentSaved(t!!, child)
    }
}
