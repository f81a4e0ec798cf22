/*
 * Callbacks for the shop home: a non-null list of goods type entries, and a coupon result.
 */
package com.zallalin.shop.mvp.view

import com.miteria.common.baseUI.BaseView
import com.zallalin.shop.bean.CouponData
import com.zallalin.shop.bean.GoodTypeData

/** 商城首页：分类和进店优惠券 */
interface ShopHomeView : BaseView {
    fun showGoodTypes(result: List<GoodTypeData.ResultBean>)
    fun showCoupon(result: CouponData)
}
