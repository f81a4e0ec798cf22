package com.brasanix.personal.presenter

import com.miteria.common.rx.BaseSubscriber
import com.miteria.common.utils.LogUtils
import com.brasanix.personal.entry.OrderStatusData

/**
 * 订单支付状态订阅者
 * */
class OrderStatusSubscriber(private val presenter: OrderPayStatusPresenter,
                            private val orderNo:String) : BaseSubscriber<OrderStatusData>() {

    /**
     * orderNo holds the pay status that was sent ("1" or "0"); the view branches on it.
     */
    override fun onNext(t: OrderStatusData?) {

        // super.onNext is not called, and a null status throws here.
        presenter.mView?.showOrderStatus(t!!, orderNo)

    }

    override fun onError(t: Throwable?) {
        super.onError(t)
        LogUtils.verboseWithTag("DaLong", "失败")
        // A null t is reported as "null".
        presenter.mView?.onError(t.toString())
    }

}
