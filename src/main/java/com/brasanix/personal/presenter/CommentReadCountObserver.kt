/*
 * Passes the result field of a read-count response to CommentListPresenter's view; a null response
 * is ignored, and errors reach only the base handler, so the view is not told.
 */
package com.brasanix.personal.presenter

import com.miteria.common.rx.BaseSubscriber
import com.brasanix.personal.entry.ReadCountData

class CommentReadCountObserver(private val outer: CommentListPresenter) : BaseSubscriber<ReadCountData>(){
    override fun onError(t: Throwable?) {
        super.onError(t)
    }

    override fun onNext(t: ReadCountData?) {
        t?.let { outer.mView?.onUnreadCountChanged(it.result) }
    }
}
