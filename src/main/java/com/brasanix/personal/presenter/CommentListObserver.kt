/*
 * Delivers a CommentListData page to CommentListPresenter's view; on failure the base handler
 * runs, and the view gets onError only when the throwable carries a message.
 */
package com.brasanix.personal.presenter

import com.miteria.common.rx.BaseSubscriber
import com.brasanix.personal.entry.CommentListData

class CommentListObserver(private val outer: CommentListPresenter) : BaseSubscriber<CommentListData>() {
    override fun onNext(t: CommentListData?) {
        super.onNext(t)
        outer.mView?.onCommentsLoaded(t!!)
    }

    override fun onError(t: Throwable?) {
        super.onError(t)
        t?.message?.let { outer.mView?.onError(it) }
    }
}
