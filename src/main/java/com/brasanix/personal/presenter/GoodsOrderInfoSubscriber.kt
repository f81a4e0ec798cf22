/*
 * Delivers the goods order created by VipOrderPresenter.loadGoodsOrderInfo to the view and reports
 * failures as text.
 */
package com.brasanix.personal.presenter

import com.miteria.common.rx.BaseSubscriber
import com.brasanix.personal.entry.GoodsOrderInfoData

class GoodsOrderInfoSubscriber(private val presenter: VipOrderPresenter) : BaseSubscriber<GoodsOrderInfoData>() {
    override fun onNext(t: GoodsOrderInfoData?) {
        super.onNext(t)
        presenter.mView?.showOrderInfo(t!!)
    }

    override fun onError(t: Throwable?) {
        super.onError(t)
        // toString gives the class name plus the message, or the text "null" when t is null.
        presenter.mView?.onError(t.toString())
    }

}
