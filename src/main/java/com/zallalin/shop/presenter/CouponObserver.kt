/*
 * Shows coupon data from CategoryPresenter.loadCoupons on its view, and turns errors into the
 * throwable's string for it.
 */
package com.zallalin.shop.presenter

import com.miteria.common.rx.BaseSubscriber
import com.miteria.common.utils.LogUtils
import com.zallalin.shop.bean.CouponData

class CouponObserver(private val outer: CategoryPresenter) : BaseSubscriber<CouponData>() {

    override fun onError(t: Throwable?) {
        // Requires a non-null throwable.
        super.onError(t!!)
        LogUtils.verboseWithTag("DaLong", "失败")
        outer.view()?.onError(t.toString())
    }

    override fun onNext(t: CouponData?) {
        outer.view()?.showCoupon(t!!)
    }
}
