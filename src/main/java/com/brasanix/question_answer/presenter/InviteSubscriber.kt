/*
 * Handles the result of sending one invite. The String response goes to markInvited together with
 * the list position captured when the request was made, and an error goes to onInviteFailed.
 */
package com.brasanix.question_answer.presenter

import com.brasanix.question_answer.api.ResponseCallback
import com.brasanix.question_answer.mvp.view.InviteView

/**
 * 邀请用户回调
 */
class InviteSubscriber internal constructor(private val presenter: InviteSearchPresenter, private val position:
Int) : ResponseCallback<String>() {
    override fun onError(t: Throwable?) {
        super.onError(t)
        view?.onInviteFailed(t)
    }

    override fun onComplete() {
        super.onComplete()
    }

    override fun onNext(t: String?) {
        view?.markInvited(t, position)
    }

    private val view: InviteView?
        get() = InviteSearchPresenter.getmView(presenter)
}
