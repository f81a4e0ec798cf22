/*
 * Confirms a follow toggle for NewsFansPresenter by echoing the sent isCancel value to the view;
 * the JSON body is not read.
 */
package com.brasanix.personal.presenter

import com.google.gson.JsonObject
import com.miteria.common.rx.BaseSubscriber

class FollowCancelObserver(private val presenter: NewsFansPresenter, private val isCancel: Int) : BaseSubscriber<JsonObject>() {
    override fun onNext(t: JsonObject?) {
        presenter.mView?.onFollowChanged(isCancel)
    }

    override fun onError(throwable: Throwable?) {
        super.onError(throwable)
        presenter.mView?.onError(throwable?.message!!)
    }
}
