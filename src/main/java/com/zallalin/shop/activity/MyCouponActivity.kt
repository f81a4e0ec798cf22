/*
 * Shows the user's coupons in three swipeable pages, one for each state: unused, used and expired.
 * The tab strip and the ViewPager are kept in step in both directions. A page change selects its
 * tab, and a tab tap goes through CouponTabSelectListener. Each page change also sends an
 * analytics click event whose name depends on the page index.
 */
package com.zallalin.shop.activity

import com.miteria.common.baseUI.BasePresenter
import com.miteria.common.baseUI.BaseModel
import android.content.Context
import android.support.v4.app.Fragment
import android.support.v4.view.ViewPager
import com.alibaba.android.arouter.facade.annotation.Route
import com.fensato.www.base.ZmtMvpActivity
import com.fensato.www.custom.TitleBar
import com.sensorsdata.analytics.android.sdk.lifecycle.Tracker
import com.brasanix.customviews.TopTabLayoutView
import com.zallalin.shop.R
import com.brasanix.shop.adapter.MyCouponVpAdapter
import com.zallalin.shop.mvp.view.MyCouponView
import com.zallalin.shop.fragment.CouponListFragment
import java.util.ArrayList

/**
 * 我的优惠券
 */
@Route(path = "/mall/shop/my/coupon")
class MyCouponActivity : ZmtMvpActivity<BaseModel<*>, MyCouponView, BasePresenter<BaseModel<*>, MyCouponView>>(), MyCouponView {

    /**
     * The index order must match the fragments built in initFragments and the positions checked in
     * onPageSelected.
     */
    private val tabTitles = arrayOf("未使用", "已使用", "已失效")

    private val fragments = ArrayList<Fragment>()

    override fun getTitleBarView(): TitleBar? = findViewById<TitleBar>(R.id.titleBar)

    override fun getLoadSirView(): Any? = null

    override fun getLayoutUI(): Int = R.layout.activity_my_coupon

    override fun initData() {
        // The list is filled before the adapter is created, because the adapter receives this
        // list.
        initFragments()
        findViewById<ViewPager>(R.id.vp_details).adapter = MyCouponVpAdapter(supportFragmentManager, fragments)
    }

    override fun initView() {
        initTitleBar("优惠券")
        mImmersionBar?.fitsSystemWindows(true)?.titleBar(findViewById<TitleBar>(R.id.titleBar))?.statusBarColor(R.color.white)?.init()

        // With three pages, a limit of 3 keeps every coupon fragment alive, so switching tabs does
        // not rebuild any of them.
        findViewById<ViewPager>(R.id.vp_details).offscreenPageLimit = 3
        findViewById<ViewPager>(R.id.vp_details).addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            // Positions 0, 1 and 2 each send their own tracking string. Any other position sends
            // nothing.
            override fun onPageSelected(position: Int) {
                findViewById<TopTabLayoutView>(R.id.top_tab).selectTab(position)
                //神策埋点  点击查看已使用，已过期
                if (position == 0) {
                    Tracker.trackClick(getString(R.string.CouponPage_unused))
                } else if (position == 1) {
                    Tracker.trackClick(getString(R.string.CouponPage_used))
                } else if (position == 2) {
                    Tracker.trackClick(getString(R.string.CouponPage_expired))
                }
            }
        })

        findViewById<TopTabLayoutView>(R.id.top_tab).setData(tabTitles, 0)
        findViewById<TopTabLayoutView>(R.id.top_tab).setOnTopTabItemListener(CouponTabSelectListener(this))
    }


    override fun getTrackName(context: Context): String {
        return context.getString(R.string.CouponPage)
    }

    /**
     * The arguments "0", "1" and "2" line up with the tab titles by index.
     */
    private fun initFragments() {
        fragments.add(CouponListFragment.newInstance("0"))
        fragments.add(CouponListFragment.newInstance("1"))
        fragments.add(CouponListFragment.newInstance("2"))
    }
}
