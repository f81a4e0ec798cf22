/*
 * Confirms a follow-status change for CarePresenter. The response body is ignored, and the view
 * gets back the isCancel value that was sent.
 */
package com.brasanix.personal.presenter

import com.google.gson.JsonObject
import com.miteria.common.rx.BaseSubscriber

class CareCancelObserver(private val presenter: CarePresenter, private val isCancel: Int) : BaseSubscriber<JsonObject>() {
    override fun onNext(t: JsonObject?) {
        presenter.mView?.postCareEvent(isCancel)
    }

    override fun onError(throwable: Throwable?) {
        super.onError(throwable)
        presenter.mView?.onError(throwable?.message!!)
    }
}
