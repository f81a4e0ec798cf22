/*
 * Shows the topic list for a TopicSelectPresenter, asserting the response non-null so a null one
 * throws; errors go to showError unchanged, including a null throwable.
 */
package com.brasanix.circle.presenter

import com.brasanix.circle.api.ErrorHandlingObserver
import com.brasanix.circle.bean.SelectTopicBean

class TopicSelectObserver(owner: TopicSelectPresenter) : ErrorHandlingObserver<SelectTopicBean>() {
    private val owner: TopicSelectPresenter=owner
    override fun onError(e: Throwable?) {
        super.onError(e)
        owner.mView?.showError(e)
    }

    override fun onComplete() {
        super.onComplete()
    }

    override fun onNext(t: SelectTopicBean?) {
        owner.mView?.showTopics(t!!)
    }
}
