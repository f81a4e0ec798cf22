/*
 * Shows the VIP center gifts from VipCenterPresenter.loadVipCenterGift and reports failures as the
 * throwable's toString text.
 */
package com.brasanix.personal.presenter

import com.miteria.common.rx.BaseSubscriber
import com.brasanix.personal.entry.VipCenterGiftData

class VipCenterGiftSubscriber(private val presenter: VipCenterPresenter) : BaseSubscriber<VipCenterGiftData>() {
    override fun onNext(t: VipCenterGiftData?) {
        super.onNext(t)
        // The same data type reaches VipOrderPresenter's view through VipGiftSubscriber instead.
        presenter.mView?.showVipCenterGift(t!!)
    }

    override fun onError(t: Throwable?) {
        super.onError(t)
        presenter.mView?.onError(t.toString())
    }

}
