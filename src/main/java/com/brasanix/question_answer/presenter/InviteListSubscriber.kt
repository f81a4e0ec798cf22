/*
 * Hands the InviteListBean from InvitePresenter.loadAnswerInvitees to the InviteListView; failures
 * reach onLoadError after the base handler runs.
 */
package com.brasanix.question_answer.presenter

import com.brasanix.question_answer.api.ResponseCallback
import com.brasanix.question_answer.bean.InviteListBean

class InviteListSubscriber(val presenter: InvitePresenter) : ResponseCallback<InviteListBean>() {
    override fun onComplete() {
        super.onComplete()
    }

    override fun onNext(results: InviteListBean) {
        // InviteeListSubscriber reports the same bean type to onInvitesRefreshed instead.
        presenter.viewOf()?.onInvitesLoaded(results)
    }

    override fun onError(e: Throwable) {
        super.onError(e)
        presenter.viewOf()?.onLoadError(e)
    }
}
