package com.brasanix.circle.presenter

import com.google.gson.r
import com.miteria.common.rx.BaseSubscriber
import java.net.UnknownHostException

class PlainResultObserver(val presenter:DataPresenter):BaseSubscriber<r>() {

    override fun onNext(t: r?) {
        // Throws if the result is null.
        presenter.mView?.showPoster(t!!)
    }

    override fun onError(t: Throwable?) {
        super.onError(t)
        // An unresolvable host gets a fixed network message. Other errors show their own message,
        // or nothing if they have none.
        if(t is UnknownHostException){
            presenter.mView?.onError("网络错误")
        }else{
            t?.message?.let { presenter.mView?.onError(it) }
        }
    }
}
