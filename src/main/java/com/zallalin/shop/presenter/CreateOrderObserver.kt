package com.zallalin.shop.presenter

import com.miteria.common.rx.BaseSubscriber
import com.zallalin.shop.bean.CreateOrderData

class CreateOrderObserver(private val outer: CreateOrderPresenter) : BaseSubscriber<CreateOrderData>() {

    override fun onNext(t: CreateOrderData?) {
        outer.view()?.showCouponData(t!!)
    }

    override fun onError(t: Throwable?) {
        super.onError(t)
        // An error with no message reaches the view as its description.
        outer.view()?.onError(t?.message ?: t.toString())
    }
}
