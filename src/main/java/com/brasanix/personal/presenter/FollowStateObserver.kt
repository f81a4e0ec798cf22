/*
 * Handles the follow-state request for MyFansPresenter. Success changes nothing on screen, and
 * only a failure reaches the view, through onError.
 */
package com.brasanix.personal.presenter

import com.google.gson.JsonObject
import com.miteria.common.rx.BaseSubscriber

class FollowStateObserver(private val presenter: MyFansPresenter) : BaseSubscriber<JsonObject>() {
    override fun onNext(t: JsonObject?) {
        // the result is not used
    }

    override fun onError(throwable: Throwable?) {
        super.onError(throwable)
        presenter.mView?.onError(throwable?.message!!)

    }
}
