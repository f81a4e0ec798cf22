package com.brasanix.circle.presenter

import com.google.gson.r
import com.brasanix.circle.api.ErrorHandlingObserver

/**
 * position is the list index captured when the delete started and is handed back unchanged on
 * success.
 */
class PostOperateObserver(private val presenter: PostPresenter, private val position: Int) : ErrorHandlingObserver<r?>() {
    override fun onError(t: Throwable?) {
        super.onError(t)
        PostPresenter.peekView(presenter)?.onPostOperateError()
    }

    override fun onComplete() {
        super.onComplete()
    }

    override fun onNext(t: r?) {
        PostPresenter.peekView(presenter)?.onPostOperateSuccess(t, position)
    }
}
