/*
 * Routes one CommentInfoData result to CommentPresenter's view, or the failure message to the
 * view's onError, with the base handler running first in both paths.
 */
package com.brasanix.personal.presenter

import com.miteria.common.rx.BaseSubscriber
import com.brasanix.personal.entry.CommentInfoData

class CommentInfoObserver(private val outer: CommentPresenter) : BaseSubscriber<CommentInfoData>() {
    override fun onError(t: Throwable?) {
        super.onError(t)
        outer.mView?.onError(t?.message!!)
    }

    override fun onNext(t: CommentInfoData?) {
        super.onNext(t)
        outer.mView?.onCommentInfo(t!!)
    }
}
