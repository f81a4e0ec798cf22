/*
 * Passes the top-invitation data from InvitationPresenter.loadInvitationTop to the view and
 * forwards error messages.
 */
package com.brasanix.personal.presenter

import com.miteria.common.rx.BaseSubscriber
import com.brasanix.personal.entry.InvitationTopData

class InvitationTopSubscriber(private val presenter: InvitationPresenter) : BaseSubscriber<InvitationTopData>() {
    override fun onNext(t: InvitationTopData?) {
        super.onNext(t)
        presenter.mView?.showInvitationTop(t!!)
    }

    override fun onError(t: Throwable?) {
        super.onError(t)
        // Errors without a message leave the view untouched.
        t?.message?.let {
            presenter.mView?.onError(it)
        }
    }
}
