/*
 * Sends a reply list to CommentPresenter's view along with the position captured when the request
 * was made, so the view can attach the replies to that item; failures go to onError.
 */
package com.brasanix.personal.presenter

import com.miteria.common.rx.BaseSubscriber
import com.brasanix.personal.entry.CommentReplyListData

class CommentReplyListObserver(private val outer: CommentPresenter, private val position: Int) : BaseSubscriber<CommentReplyListData>() {
    override fun onError(t: Throwable?) {
        super.onError(t)
        outer.mView?.onError(t?.message!!)
    }

    override fun onNext(t: CommentReplyListData?) {
        super.onNext(t)
        outer.mView?.onReplyList(t!!, position)
    }
}
