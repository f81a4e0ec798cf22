/*
 * Passes the VIP center data to VipCenterPresenter's view and reports failures with the
 * throwable's toString text.
 */
package com.brasanix.personal.presenter

import com.miteria.common.rx.BaseSubscriber
import com.brasanix.personal.entry.VipCenterData

class VipCenterSubscriber(private val presenter: VipCenterPresenter): BaseSubscriber<VipCenterData>() {
    override fun onNext(t: VipCenterData?) {
        super.onNext(t)
        presenter.mView?.showVipCenter(t!!)
    }

    override fun onError(t: Throwable?) {
        super.onError(t)
        presenter.mView?.onError(t.toString())
    }
}
