/*
 * Hands the JsonObject from BannerPresenter.loadBannerConfig to the view as share info, and turns
 * failures into a view error text.
 */
package com.brasanix.personal.presenter

import com.google.gson.JsonObject
import com.miteria.common.rx.BaseSubscriber
import java.net.UnknownHostException

class BannerConfigSubscriber(private val presenter: BannerPresenter) : BaseSubscriber<JsonObject>() {

    override fun onNext(result: JsonObject?) {
        presenter.mView?.showShareInfo(result!!)

    }

    override fun onError(t: Throwable?) {
        super.onError(t)
        // An unresolved host name gives a fixed network-error text. Other errors pass their own
        // message, and an error with no message shows nothing.
        if (t is UnknownHostException) {
            presenter.mView?.onError("网络错误")
        } else {
            t?.message?.apply {
                presenter.mView?.onError(this)
            }
        }
    }
}
