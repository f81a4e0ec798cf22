/*
 * Passes a saved comment to CommentPresenter's view through onCommentSaved, after super.onNext.
 * Errors go to onSaveCommentError once the base error handling has run.
 */
package com.brasanix.circle.presenter

import com.brasanix.circle.api.ErrorHandlingObserver
import com.brasanix.circle.bean.SaveCommentBean

class SaveCommentObserver(private val presenter: CommentPresenter) : ErrorHandlingObserver<SaveCommentBean>() {
    override fun onError(t: Throwable?) {
        super.onError(t)
        presenter.mView?.onSaveCommentError()
    }

    override fun onComplete() {
        super.onComplete()
    }

    override fun onNext(t: SaveCommentBean?) {
        super.onNext(t)
        presenter.mView?.onCommentSaved(t)
    }
}
