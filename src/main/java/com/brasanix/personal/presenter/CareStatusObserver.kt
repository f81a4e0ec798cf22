/*
 * Subscriber for a follow-status change that reports the list position to MyFansPresenter's view
 * on success and ignores the response body.
 */
package com.brasanix.personal.presenter

import com.google.gson.JsonObject
import com.miteria.common.rx.BaseSubscriber

class CareStatusObserver(private val presenter: MyFansPresenter,private val position: Int):BaseSubscriber<JsonObject> (){
    override fun onError(t: Throwable?) {
        super.onError(t)
        presenter.mView?.onError(t?.message!!)
    }

    override fun onNext(t: JsonObject?) {
        presenter.mView?.onFollowChanged(position)
    }

}
