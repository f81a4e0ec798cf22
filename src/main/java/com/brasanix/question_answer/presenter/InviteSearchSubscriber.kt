/*
 * Forwards the invite-list response to the InviteView's onInvitesLoaded and any error to
 * onInviteError. The view is fetched through InviteSearchPresenter.getmView on every call, so
 * nothing happens once the view is null.
 */
package com.brasanix.question_answer.presenter

import com.brasanix.question_answer.api.ResponseCallback
import com.brasanix.question_answer.bean.InviteListBean
import com.brasanix.question_answer.mvp.view.InviteView

/**
 * 邀请列表回调
 */
class InviteSearchSubscriber internal constructor(internal val presenter: InviteSearchPresenter) : ResponseCallback<InviteListBean>() {
    override fun onError(t: Throwable?) {
        super.onError(t)
        view?.onInviteError(t)
    }

    override fun onComplete() {
        super.onComplete()
    }

    override fun onNext(t: InviteListBean?) {
        view?.onInvitesLoaded(t)
    }

    private val view: InviteView?
        get() = InviteSearchPresenter.getmView(presenter)
}
