/*
 * Delivers a topic list from TopicListPresenter.loadTopics to the view's onDataLoaded. Errors go
 * to onLoadError after the base handling.
 */
package com.brasanix.circle.presenter

import com.brasanix.circle.api.ErrorHandlingObserver
import com.brasanix.circle.bean.TopicListBean

class TopicListObserver(private val presenter: TopicListPresenter) : ErrorHandlingObserver<TopicListBean?>() {
    override fun onError(t: Throwable?) {
        super.onError(t)
        TopicListPresenter.peekView(presenter)?.onLoadError(t)
    }

    override fun onComplete() {
        super.onComplete()
    }

    override fun onNext(t: TopicListBean?) {
        // The !! requires a non-null body; a null result throws at this point.
        TopicListPresenter.peekView(presenter)?.onDataLoaded(t!!)
    }
}
