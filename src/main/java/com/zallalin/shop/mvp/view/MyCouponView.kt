package com.zallalin.shop.mvp.view

import com.miteria.common.baseUI.BaseView

/** 我的优惠券 */
interface MyCouponView : BaseView {
}
