/*
 * Shows the InviteFriendData from InviteFriendPresenter in the view and forwards any error
 * message.
 */
package com.brasanix.personal.presenter

import com.miteria.common.rx.BaseSubscriber
import com.brasanix.personal.entry.InviteFriendData

class InviteFriendSubscriber(private val presenter: InviteFriendPresenter): BaseSubscriber<InviteFriendData>() {


    override fun onError(t: Throwable?) {
        super.onError(t)
        t?.message?.let {
            presenter.mView?.onError(it)
        }
    }

    override fun onNext(result: InviteFriendData?) {
        // Unlike most subscribers here, this one skips super.onNext.
        presenter.mView?.showFriends(result!!)
    }
}
