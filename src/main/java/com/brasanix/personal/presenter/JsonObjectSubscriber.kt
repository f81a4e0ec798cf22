/*
 * Serves InvitationPresenter.loadInvitationInfo: a reply opens the reward dialog and a failure
 * reports its message.
 */
package com.brasanix.personal.presenter

import com.google.gson.JsonObject
import com.miteria.common.rx.BaseSubscriber

/**
 * Passes the raw JsonObject response from loadInviteInfo straight to the view.
 */
class JsonObjectSubscriber(private val presenter: InvitationPresenter) : BaseSubscriber<JsonObject>() {
    override fun onNext(jsonObject: JsonObject?) {
        super.onNext(jsonObject)
        // The view receives the JSON untouched, so all field parsing happens there.
        presenter.mView?.showRewardDialog(jsonObject!!)
    }

    override fun onError(e: Throwable?) {
        super.onError(e)
        // An error with no message is not reported.
        e?.message?.apply {
            presenter.mView?.onError(this)
        }
    }
}
