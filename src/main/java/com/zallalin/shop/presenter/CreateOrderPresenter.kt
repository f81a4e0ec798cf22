/*
 * Sends an order built from a CreateOrderData.ResultBean to the repository, and lets
 * CreateOrderObserver hand the returned data or the error text to the coupon selection view.
 */
package com.zallalin.shop.presenter

import com.miteria.common.baseUI.BasePresenter
import com.zallalin.shop.mvp.view.CouponSelectView
import com.zallalin.shop.bean.CreateOrderData
import com.zallalin.shop.repository.CreateOrderRepository

class CreateOrderPresenter : BasePresenter<CreateOrderRepository, CouponSelectView>() {

    // 供结果回调访问受保护的 mView
    internal fun view(): CouponSelectView? = mView

    fun createOrder(params: CreateOrderData.ResultBean) {
        toSubscribe(mModel?.createOrderFromResult(params), CreateOrderObserver(this))
    }
}
