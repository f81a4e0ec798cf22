/*
 * Reports the outcome of InvitePresenter.sendInvite: the reply string and the invited row's
 * position go to markInvited, and errors go to onInviteFailed.
 */
package com.brasanix.question_answer.presenter

import com.brasanix.question_answer.api.ResponseCallback

class InviteResultSubscriber(val presenter: InvitePresenter, val position: Int) :
    ResponseCallback<String>() {
    override fun onComplete() {
        super.onComplete()
    }

    override fun onNext(results: String) {
        presenter.viewOf()?.markInvited(results, position)
    }

    override fun onError(e: Throwable) {
        super.onError(e)
        presenter.viewOf()?.onInviteFailed(e)
    }
}
