/*
 * Shows VIP gift data on VipOrderPresenter's view and reports errors as the throwable's toString
 * text.
 */
package com.brasanix.personal.presenter

import com.miteria.common.rx.BaseSubscriber
import com.brasanix.personal.entry.VipCenterGiftData

class VipGiftSubscriber(private val presenter: VipOrderPresenter) : BaseSubscriber<VipCenterGiftData>() {
    override fun onNext(t: VipCenterGiftData?) {
        super.onNext(t)
        presenter.mView?.showGiftData(t!!)
    }

    override fun onError(t: Throwable?) {
        super.onError(t)
        presenter.mView?.onError(t.toString())
    }

}
