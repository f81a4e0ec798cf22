/*
 * Passes the live list from LivePresenter.loadLiveList to the view's showLiveList. On error it
 * calls onLoadComplete after the base handling.
 */
package com.brasanix.circle.presenter

import com.brasanix.circle.api.ErrorHandlingObserver
import com.brasanix.circle.bean.LiveListBean

class LiveListObserver(private val presenter: LivePresenter) : ErrorHandlingObserver<LiveListBean>() {
    override fun onError(t: Throwable?) {
        super.onError(t)
        LivePresenter.peekView(presenter)?.onLoadComplete()
    }

    override fun onNext(t: LiveListBean?) {
        // The !! requires a non-null result; a null body throws at this point.
        LivePresenter.peekView(presenter)?.showLiveList(t!!)
    }

    override fun onComplete() {
        super.onComplete()
    }
}
