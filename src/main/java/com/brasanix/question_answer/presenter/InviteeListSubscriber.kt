/*
 * Handles the InviteListBean from InvitePresenter.loadInvitations, passing it to
 * onInvitesRefreshed on the InviteListView and errors to onInviteError.
 */
package com.brasanix.question_answer.presenter

import com.brasanix.question_answer.api.ResponseCallback
import com.brasanix.question_answer.bean.InviteListBean

class InviteeListSubscriber(val presenter: InvitePresenter) :
    ResponseCallback<InviteListBean>() {
    override fun onComplete() {
        super.onComplete()
    }

    override fun onNext(results: InviteListBean) {
        // Dropped if the view is already detached.
        presenter.viewOf()?.onInvitesRefreshed(results)
    }

    override fun onError(e: Throwable) {
        super.onError(e)
        presenter.viewOf()?.onInviteError(e)
    }
}
