/*
 * Reports the outcome of CouponPresenter.loadCoupons to the view: coupon data on success, or on
 * failure a tagged verbose log line and the error's string form.
 */
package com.zallalin.shop.presenter

import com.miteria.common.rx.BaseSubscriber
import com.miteria.common.utils.LogUtils
import com.zallalin.shop.bean.CouponData

class CouponSubscriber(private val presenter: CouponPresenter) : BaseSubscriber<CouponData>() {
    override fun onNext(t: CouponData?) {
        presenter.attachedView?.onCouponsLoaded(t)
    }

    override fun onError(t: Throwable?) {
        super.onError(t!!)
        LogUtils.verboseWithTag("DaLong", "失败")
        presenter.attachedView?.onError(t.toString())
    }
}
