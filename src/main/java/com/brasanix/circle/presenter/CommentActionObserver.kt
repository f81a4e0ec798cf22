package com.brasanix.circle.presenter

import com.google.gson.r
import com.brasanix.circle.api.ErrorHandlingObserver

/**
 * Passes a comment action's raw result or error straight to the view without inspecting it.
 */
class CommentActionObserver(val presenter:CommentPresenter):ErrorHandlingObserver<r>() {

    override fun onError(t: Throwable?) {
        super.onError(t)
        presenter?.mView?.showActionError(t)
    }

    override fun onComplete() {
        super.onComplete()
    }

    override fun onNext(t: r?) {
        presenter?.mView?.showActionResult(t)
    }
}
