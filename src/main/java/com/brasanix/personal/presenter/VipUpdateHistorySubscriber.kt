/*
 * Shows the VIP upgrade history from VipOrderPresenter.loadVipUpdateHistory in the view.
 */
package com.brasanix.personal.presenter

import com.miteria.common.rx.BaseSubscriber
import com.brasanix.personal.entry.VipUpdateHistoryData

class VipUpdateHistorySubscriber(private val presenter: VipOrderPresenter) : BaseSubscriber<VipUpdateHistoryData>() {
    override fun onNext(t: VipUpdateHistoryData?) {
        super.onNext(t)
        presenter.mView?.showHistory(t!!)
    }

    override fun onError(t: Throwable?) {
        // Skips super.onError and reports straight to the view as the throwable's toString text.
        presenter.mView?.onError(t.toString())
    }

}
