/*
 * When "no coupon" is tapped, clears the coupon selection through the activity and then records
 * the click with the tracker under a string resource label.
 */
package com.zallalin.shop.activity

import android.view.View
import com.sensorsdata.analytics.android.sdk.lifecycle.Tracker
import com.brasanix.tools.SafeClickListener
import com.zallalin.shop.R

/**
 * 可用优惠券界面"不使用优惠券" View的点击监听器
 * 继承 SafeClickListener
 */
class SelectCouponNoUseListener constructor(private val activity: SelectCouponActivity): SafeClickListener(){
    override fun onClick(view: View) {
        super.onClick(view)
        activity.resetCouponSelection()
        Tracker.trackClick(activity.getString(R.string.AvailableCouponPage_no_use))
    }
}
