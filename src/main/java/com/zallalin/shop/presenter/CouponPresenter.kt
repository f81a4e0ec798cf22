/*
 * Passes caller-built coupon query parameters unchanged to the repository and subscribes
 * CouponSubscriber, which reports back through attachedView.
 */
package com.zallalin.shop.presenter

import com.miteria.common.baseUI.BasePresenter
import com.zallalin.shop.repository.CouponModel
import com.zallalin.shop.mvp.view.CouponView

class CouponPresenter : BasePresenter<CouponModel, CouponView>() {
    // Exposes the protected view to this presenter's subscribers
    val attachedView: CouponView?
        get() = mView

    fun loadCoupons(params: Map<String, Any>) {
        toSubscribe(mModel?.loadCoupons(params), CouponSubscriber(this))
    }
}
