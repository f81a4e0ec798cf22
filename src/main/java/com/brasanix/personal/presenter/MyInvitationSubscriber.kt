/*
 * Shows the paged invitation list from InvitationPresenter.loadMyInvitations and forwards error
 * messages to the view.
 */
package com.brasanix.personal.presenter

import com.miteria.common.rx.BaseSubscriber
import com.brasanix.personal.entry.MyInvitationData

class MyInvitationSubscriber(private val presenter: InvitationPresenter) : BaseSubscriber<MyInvitationData>() {

    override fun onNext(myInvitationData: MyInvitationData?) {
        super.onNext(myInvitationData)
        // Each page arrives as one MyInvitationData object and is forwarded whole.
        presenter.mView?.showMyInvitation(myInvitationData!!)
    }

    override fun onError(e: Throwable?) {
        super.onError(e)
        e?.message?.apply {
            presenter.mView?.onError(this)
        }
    }
}
