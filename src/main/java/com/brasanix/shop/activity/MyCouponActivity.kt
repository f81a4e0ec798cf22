/*
 * Shows the user's coupons in a three-page pager, with one CouponListFragment for each coupon
 * status and a top tab bar kept in step with the pager. initView wires the pager's page-change
 * listener, which selects the matching tab and sends one tracking event per page, and then sets
 * the tab titles. initData builds the fragments and attaches the adapter. Tab titles, fragment
 * arguments and tracked strings all follow index 0, 1, 2, so a new status must be added at the
 * same index in each place.
 */
package com.brasanix.shop.activity

import android.content.Context
import android.support.v4.app.Fragment
import android.support.v4.view.ViewPager
import com.alibaba.android.arouter.facade.annotation.Route
import com.fensato.www.base.ZmtMvpActivity
import com.fensato.www.custom.TitleBar
import com.sensorsdata.analytics.android.sdk.lifecycle.Tracker
import com.brasanix.customviews.TopTabLayoutView
import com.brasanix.shop.R
import com.brasanix.shop.adapter.MyCouponVpAdapter
import com.brasanix.shop.fragment.CouponListFragment
import com.brasanix.shop.mvp.view.MyCouponView

/**
 * 说明：我的优惠券
 */
@Route(path = "/mall/shop/my/coupon")
class MyCouponActivity : ZmtMvpActivity<Any, MyCouponView, Any>(), MyCouponView {
    /**
     * Titles by tab index; index i belongs to the fragment built with argument "i" in
     * initFragments.
     */
    private val tabTitles = arrayOf("未使用", "已使用", "已失效")
    /**
     * Filled only by initFragments, which appends, so calling initData again would add three more
     * fragments behind the existing ones.
     */
    private val fragments = ArrayList<Fragment>()

    override fun getLayoutUI() = R.layout.activity_my_coupon

    override fun getLoadSirView(): Any? = null

    override fun getTitleBarView(): TitleBar = findViewById(R.id.titleBar)

    override fun getTrackName(context: Context): String = context.getString(R.string.CouponPage)

    override fun initData() {
        initFragments()
        val vp_details = findViewById<ViewPager>(R.id.vp_details)
        vp_details.adapter = MyCouponVpAdapter(supportFragmentManager, fragments)
    }

    override fun initView() {
        initTitleBar("优惠券")
        getMImmersionBar()?.fitsSystemWindows(true)?.titleBar(findViewById(R.id.titleBar))?.statusBarColor(R.color.white)?.init()
        val vp_details = findViewById<ViewPager>(R.id.vp_details)
        // With only three pages, a limit of 3 keeps every page alive once created, so switching
        // tabs does not rebuild the coupon lists.
        vp_details.offscreenPageLimit = 3
        findViewById<ViewPager>(R.id.vp_details).addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            // Any position other than 0 to 2 still selects the tab but sends no tracking event.
            override fun onPageSelected(position: Int) {
                findViewById<TopTabLayoutView>(R.id.top_tab).selectTab(position)
                if (position == 0) {
                    Tracker.trackClick(getString(R.string.CouponPage_unused))
                } else if (position == 1) {
                    Tracker.trackClick(getString(R.string.CouponPage_used))
                } else if (position == 2) {
                    Tracker.trackClick(getString(R.string.CouponPage_expired))
                }
            }

        })
        // Tab 0 starts selected, matching the pager's default first page.
        findViewById<TopTabLayoutView>(R.id.top_tab).setTabTitles(tabTitles, 0)
        findViewById<TopTabLayoutView>(R.id.top_tab).setOnTopTabItemListener(
                object : TopTabLayoutView.OnTopTabItemListener {
                    // Tab taps are ignored here, so no pager move comes from this listener.
                    override fun onTabSelect(position: Int) {
                    }
                }
        )
    }

    /**
     * The order of these calls sets the pager order; argument "0" becomes page 0 under the first
     * title, and so on.
     */
    private fun initFragments() {
        fragments.add(CouponListFragment.newInstance("0"))
        fragments.add(CouponListFragment.newInstance("1"))
        fragments.add(CouponListFragment.newInstance("2"))
    }
}
