/*
 * Forwards the INVITATION_TO_ANSWER message text requested by
 * MessagePresenter.loadInvitationMessage to the InvitationView, and any error to
 * onInvitationMessageFailed.
 */
package com.brasanix.question_answer.presenter

import com.brasanix.question_answer.api.ResponseCallback

class InvitationMessageSubscriber(val presenter: MessagePresenter) : ResponseCallback<String>() {
    override fun onComplete() {
        super.onComplete()
    }

    override fun onNext(results: String) {
        // Skipped when the view is detached.
        presenter.viewOf()?.onInvitationMessageLoaded(results)
    }

    override fun onError(e: Throwable) {
        super.onError(e)
        presenter.viewOf()?.onInvitationMessageFailed(e)
    }
}
