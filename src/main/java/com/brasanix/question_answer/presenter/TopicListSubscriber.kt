/*
 * Delivers the list page from TopicListPresenter.loadTopicList to the FocusQuestionView, or the
 * throwable to onLoadError when the request fails.
 */
package com.brasanix.question_answer.presenter

import com.brasanix.question_answer.api.ResponseCallback
import com.brasanix.question_answer.bean.ListItemUnifiedBeans

class TopicListSubscriber(val presenter: TopicListPresenter) :
    ResponseCallback<ListItemUnifiedBeans>() {
    override fun onComplete() {
        super.onComplete()
    }

    override fun onNext(results: ListItemUnifiedBeans) {
        // Dropped silently if no view is attached.
        presenter.viewOf()?.onListLoaded(results)
    }

    override fun onError(e: Throwable) {
        super.onError(e)
        presenter.viewOf()?.onLoadError(e)
    }
}
