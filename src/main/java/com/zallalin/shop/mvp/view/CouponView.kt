/*
 * Single callback that receives the coupon list result, which may be null.
 */
package com.zallalin.shop.mvp.view

import com.miteria.common.baseUI.BaseView
import com.zallalin.shop.bean.CouponData

/** 我的优惠券列表 */
interface CouponView : BaseView {
    fun onCouponsLoaded(result: CouponData?)
}
