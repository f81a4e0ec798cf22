/*
 * Moves the coupon screen's vp_details pager to the selected tab's index, so tabs and pages must
 * share one order.
 */
package com.zallalin.shop.activity

import android.support.v4.view.ViewPager
import com.brasanix.customviews.TopTabLayoutView
import com.zallalin.shop.R

class CouponTabSelectListener(private val activity: MyCouponActivity) : TopTabLayoutView.TopTabListener {
    override fun onTabSelected(index: Int) {
        activity.findViewById<ViewPager>(R.id.vp_details).currentItem = index
    }
}
