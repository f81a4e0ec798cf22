/*
 * Single callback that delivers a CreateOrderData result to the coupon selection screen.
 */
package com.zallalin.shop.mvp.view

import com.miteria.common.baseUI.BaseView
import com.zallalin.shop.bean.CreateOrderData

/** 选择优惠券 */
interface CouponSelectView : BaseView {
    fun showCouponData(result: CreateOrderData)
}
