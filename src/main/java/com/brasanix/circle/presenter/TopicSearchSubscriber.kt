/*
 * Delivers a topic search page to TopicMoreItemPresenter's view, converted with the presenter's
 * current refreshing and hot flags and tagged with its page number. Errors run base handling
 * before calling onPageError.
 */
package com.brasanix.circle.presenter

import com.brasanix.circle.api.ErrorHandlingObserver
import com.brasanix.circle.bean.TopicSearchBean

class TopicSearchSubscriber(private val owner: TopicMoreItemPresenter, private val page: Int) : ErrorHandlingObserver<TopicSearchBean>() {
    override fun onComplete() {
        super.onComplete()
    }

    override fun onNext(t: TopicSearchBean?) {
        owner.accessView()?.onPageLoaded(page, t?.transform(owner.refreshing, owner.hot))
    }

    override fun onError(t: Throwable?) {
        super.onError(t)
        owner.accessView()?.onPageError(t!!)
    }

}
