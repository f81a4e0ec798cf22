/*
 * Delivers the article list loaded by MessagePresenter.loadList to the InvitationView, or the
 * throwable through onListLoadFailed when the request fails.
 */
package com.brasanix.question_answer.presenter

import com.brasanix.question_answer.api.ResponseCallback
import com.brasanix.question_answer.bean.ListItemUnifiedBeans

class InvitationListSubscriber(val presenter: MessagePresenter) :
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
        presenter.viewOf()?.onListLoadFailed(e)
    }
}
