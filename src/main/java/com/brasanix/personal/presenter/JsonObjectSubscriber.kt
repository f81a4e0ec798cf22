package com.brasanix.personal.presenter

import com.google.gson.r
import com.miteria.common.rx.BaseSubscriber

/**
 * Passes the raw r response from loadInviteInfo straight to the view.
 */
class JsonObjectSubscriber(private val presenter: InvitationPresenter) : BaseSubscriber<r>() {
    override fun onNext(jsonObject: r?) {
        super.onNext(jsonObject)
        // A null response throws here instead of reaching the view.
        presenter.mView?.onInviteInfoLoaded(jsonObject!!)
    }

    override fun onError(e: Throwable?) {
        super.onError(e)
        e?.message?.apply {
            presenter.mView?.onError(this)
        }
    }
}
