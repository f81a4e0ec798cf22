/*
 * Delivers circle search results from PostPresenter to the view's onLoadSuccess. Errors go to
 * onLoadFailed after ErrorHandlingObserver's own handling. If there is no view, both are skipped.
 */
package com.brasanix.circle.presenter

import com.brasanix.circle.api.ErrorHandlingObserver
import com.brasanix.circle.bean.PostSearchCircleBean

class PostSearchObserver(private val presenter: PostPresenter) : ErrorHandlingObserver<PostSearchCircleBean>() {
    override fun onError(t: Throwable?) {
        super.onError(t)
        PostPresenter.peekView(presenter)?.onLoadFailed(t)
    }

    override fun onComplete() {
        super.onComplete()
    }

    override fun onNext(t: PostSearchCircleBean?) {
        PostPresenter.peekView(presenter)?.onLoadSuccess(t)
    }
}
