/*
 * Writes the activity's result to its intent first and only then finishes, so the result is in
 * place before the screen closes.
 */
package com.zallalin.shop.activity

import android.view.View

/**
 * 可用优惠券界面确定按钮点击监听器
 * 实现 view.OnClickListener
 */
class SelectCouponConfirmListener constructor(private val activity: SelectCouponActivity) : View.OnClickListener{
    override fun onClick(v: View) {
        activity.saveResultToIntent()
        activity.finish()
    }
}
