/*
 * Passes a DynamicCommunityNoticeBean to the GroupPresenter's view as loaded notices. Errors run
 * the base handling first, then reach the view's data-error callback.
 */
package com.brasanix.circle.presenter

import com.brasanix.circle.api.ErrorHandlingObserver
import com.brasanix.circle.bean.DynamicCommunityNoticeBean

class CommunityNoticeSubscriber (private val presenter: GroupPresenter) : ErrorHandlingObserver<DynamicCommunityNoticeBean>() {
    override fun onNext(item: DynamicCommunityNoticeBean?) {
        presenter.mView?.onNoticeLoaded(item)
    }

    override fun onError(t: Throwable?) {
        super.onError(t)
        presenter.mView?.onDataError(t!!)
    }

    override fun onComplete() {
        super.onComplete()
    }
}
