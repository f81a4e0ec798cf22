/*
 * Drives a VIP purchase: creating an order, checking its payment status, loading VIP details and
 * paying an existing order by ID. The first three hand result handling to named subscriber classes
 * that are given this presenter, while payVipOrder handles its reply inline.
 */
package com.brasanix.personal.presenter

import com.miteria.common.baseUI.BasePresenter
import com.miteria.common.rx.BaseSubscriber
import com.brasanix.personal.entry.VipPayCreateOrderData
import com.brasanix.personal.model.VipPayRepository
import com.brasanix.personal.mvp.view.VipPayView

class VipPayPresenter: BasePresenter<VipPayRepository, VipPayView>() {
    fun createVipOrder(params: Map<String, String>) {
        toSubscribe(mModel?.createVipPayOrder(params), VipPayCreateOrderSubscriber(this))
    }

    fun queryOrderStatus(orderId: String) {
        toSubscribe(mModel?.loadOrderPayStatus(orderId), OrderPayStatusSubscriber(this))
    }

    fun getVipInfo(id: String) {
        toSubscribe(mModel?.loadVipInfo(id), VipInfoSubscriber(this))
    }

    fun payVipOrder(orderId: String) {
        // Paying an existing order yields the same VipPayCreateOrderData as creating one, and it
        // is shown through showVipOrder.
        toSubscribe(mModel?.createVipPayOrderByOrderId(orderId), object : BaseSubscriber<VipPayCreateOrderData>() {
            override fun onNext(t: VipPayCreateOrderData?) {
                super.onNext(t)
                mView?.showVipOrder(t!!)
            }

            override fun onError(t: Throwable?) {
                super.onError(t)
                // Errors are sent as t.toString(), which includes the exception class and not just
                // its message.
                mView?.onError(t.toString())
            }
        })
    }
}
