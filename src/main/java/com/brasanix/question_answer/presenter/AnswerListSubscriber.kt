/*
 * Delivers the page of answers requested by MyAskAnswerPresenter.loadAnswerList to the attached
 * view, or the error when the request fails.
 */
package com.brasanix.question_answer.presenter

import com.brasanix.question_answer.api.ResponseCallback
import com.brasanix.question_answer.bean.ListItemUnifiedBeans

class AnswerListSubscriber(val presenter: MyAskAnswerPresenter) :
    ResponseCallback<ListItemUnifiedBeans>() {
    override fun onComplete() {
        super.onComplete()
    }

    override fun onNext(results: ListItemUnifiedBeans) {
        // With no view attached, the page is dropped.
        presenter.viewOf()?.onListLoaded(results)
    }

    override fun onError(e: Throwable) {
        super.onError(e)
        presenter.viewOf()?.onLoadError(e)
    }
}
