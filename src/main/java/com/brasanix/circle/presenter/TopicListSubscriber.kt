package com.brasanix.circle.presenter

import com.brasanix.circle.api.ErrorHandlingObserver
import com.brasanix.circle.bean.TopicListBean

/**
 * Delivers TopicPicListPresenter's topic page, or its error, to the view. Both are skipped when the
 * view is null.
 */
class TopicListSubscriber(private val outer:TopicPicListPresenter):ErrorHandlingObserver<TopicListBean>() {
    override fun onError(t: Throwable?) {
        super.onError(t)
        outer.accessView()?.showTopicListError(t)
    }

    override fun onComplete() {
        super.onComplete()
    }

    override fun onNext(t: TopicListBean?) {
        outer.accessView()?.onDataLoaded(t)
    }
}
