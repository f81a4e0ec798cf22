/*
 * Handles an address request from ZeroBuyPresenter and keeps an order number, so the view receives
 * the loaded address paired with that number.
 */
package com.zallalin.shop.presenter

import com.miteria.common.rx.BaseSubscriber
import com.zallalin.shop.bean.AddressData
import java.net.UnknownHostException

class AddressWithNoSubscriber(private val presenter: ZeroBuyPresenter, private val orderNo: String) : BaseSubscriber<AddressData>() {
    override fun onNext(t: AddressData?) {
        presenter.view?.onAddressLoaded(t, orderNo)
    }

    override fun onError(t: Throwable?) {
        super.onError(t)
        // Unknown-host failures get a fixed message; any other error passes its own message, and
        // an error without a message shows nothing.
        if (t is UnknownHostException) {
            presenter.view?.onError("网络错误")

        } else {
            t?.message?.let {
                presenter.view?.onError(it)

            }
        }
    }
}
