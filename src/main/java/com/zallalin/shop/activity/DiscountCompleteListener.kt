/*
 * On completion, closes the product page's discount window with its animation, but only when that
 * window exists and is showing.
 */
package com.zallalin.shop.activity

import com.fensato.www.listener.CompleteListener

/**
 * 基础保障Window的关闭按钮：显示中则带动画关闭
 */
internal class DiscountCompleteListener(private val activity: ProductDetailsActivity) : CompleteListener {
    override fun complete() {
        activity.discountPopWindow?.apply {
            if (isShowing) {
                dismissWithAnimation()
            }
        }
    }
}
