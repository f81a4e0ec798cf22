/*
 * Hands the invite rule from InvitationPresenter.loadInviteRule to the view.
 */
package com.brasanix.personal.presenter

import com.miteria.common.rx.BaseSubscriber
import com.brasanix.personal.entry.InviteRuleData

class InviteRuleSubscriber(private val presenter: InvitationPresenter) : BaseSubscriber<InviteRuleData>() {
    override fun onNext(t: InviteRuleData?) {
        super.onNext(t)
        presenter.mView?.showInviteRule(t!!)
    }

    override fun onError(t: Throwable?) {
        // Failures stop at the base class, and the view is not told.
        super.onError(t)
    }

}
