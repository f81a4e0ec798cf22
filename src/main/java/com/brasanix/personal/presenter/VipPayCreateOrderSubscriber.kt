/*
 * Tells a VipPayPresenter's view that a VIP order was created and passes the returned data, or
 * reports the failure's toString text.
 */
package com.brasanix.personal.presenter

import com.miteria.common.rx.BaseSubscriber
import com.brasanix.personal.entry.VipPayCreateOrderData

class VipPayCreateOrderSubscriber(private val presenter: VipPayPresenter) : BaseSubscriber<VipPayCreateOrderData>() {
    override fun onNext(t: VipPayCreateOrderData?) {
        super.onNext(t)
        presenter.mView?.onVipOrderCreated(t!!)
    }

    override fun onError(t: Throwable?) {
        super.onError(t)
        presenter.mView?.onError(t.toString())
    }

}
