/*
 * Hands loaded VIP info to a VipPayPresenter's view through onVipInfoLoaded, and reports failures
 * with the throwable's toString text.
 */
package com.brasanix.personal.presenter

import com.miteria.common.rx.BaseSubscriber
import com.brasanix.personal.entry.VipInfoData

class VipInfoSubscriber(private val presenter: VipPayPresenter) : BaseSubscriber<VipInfoData>() {
    override fun onNext(t: VipInfoData?) {
        super.onNext(t)
        presenter.mView?.onVipInfoLoaded(t!!)
    }

    override fun onError(t: Throwable?) {
        super.onError(t)
        presenter.mView?.onError(t.toString())
    }

}
