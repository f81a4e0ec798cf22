/*
 * Delivers JSON to DataPresenter's view via showShortUrlCode and turns failures into a message for
 * onError.
 */
package com.brasanix.circle.presenter

import com.google.gson.JsonObject
import com.miteria.common.rx.BaseSubscriber
import java.net.UnknownHostException

class PlainResultObserver(val presenter:DataPresenter):BaseSubscriber<JsonObject>() {

    override fun onNext(t: JsonObject?) {
        presenter.mView?.showShortUrlCode(t!!)
    }

    override fun onError(t: Throwable?) {
        super.onError(t)
        // Host lookup failures get a fixed text. Other errors pass their own message, or nothing
        // if that message is null.
        if(t is UnknownHostException){
            presenter.mView?.onError("网络错误")
        }else{
            t?.message?.let { presenter.mView?.onError(it) }
        }
    }
}
