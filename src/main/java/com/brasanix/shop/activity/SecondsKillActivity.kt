/*
 * Shows flash-sale sessions as pages of a pager, with a sliding tab strip holding two lines of
 * text per tab. initData asks the presenter for the session list. showTimeList rebuilds every page
 * from that list, marks each session as over or in progress, and opens the tab of the last session
 * marked over. onError only shows the no-data view. onCreate pads the background and root view by
 * the status bar height because the status bar is made transparent with fitsSystemWindows off.
 */
package com.brasanix.shop.activity

import android.os.Bundle
import android.support.constraint.ConstraintLayout
import android.view.View
import android.widget.ImageView
import com.alibaba.android.arouter.facade.annotation.Route
import com.fensato.www.base.ZmtMvpActivity
import com.fensato.www.custom.TitleBar
import com.gyf.barlibrary.ImmersionBar
import com.brasanix.shop.R
import com.brasanix.shop.adapter.SecondPagerAdapter
import com.brasanix.shop.bean.SecondsKillTimeListBean
import com.brasanix.shop.fragment.BaseSecondKillFragment
import com.brasanix.shop.fragment.SecondOverFragment
import com.brasanix.shop.mvp.model.SecondsKillModel
import com.brasanix.shop.mvp.presenter.SecondKillFragmentPresenter
import com.brasanix.shop.mvp.presenter.SecondsKillPresenter
import com.brasanix.shop.mvp.view.SecondKillFragmentView
import com.brasanix.shop.mvp.view.SecondsKillView
import kotlinx.android.synthetic.main.activity_shop_seconds_kill.*

/**
 * 说明：秒杀活动界面
 */
@Route(path = "/mall/shop/seconds/kill")
class SecondsKillActivity : ZmtMvpActivity<SecondsKillModel, SecondsKillView, SecondsKillPresenter>(), SecondsKillView {
    // These four lists are kept parallel: showTimeList fills them together, so index i in each
    // belongs to the same session.
    private var timeList = ArrayList<SecondsKillTimeListBean.ResultBean>()
    private var timeShowNames = ArrayList<String>()
    private var wordShowNames = ArrayList<String>()
    private var fragments = ArrayList<BaseSecondKillFragment<SecondsKillModel, SecondKillFragmentView, SecondKillFragmentPresenter>>()

    override fun getLayoutUI() = R.layout.activity_shop_seconds_kill

    override fun getLoadSirView(): Any? = null

    override fun getTitleBarView(): TitleBar? = null

    override fun initData() {
        // The reply arrives through showTimeList or onError.
        mPresenter!!.loadTimeList()
    }

    override fun initView() {
        findViewById<ImageView>(R.id.constrain_titleBar_back).setOnClickListener {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The top padding keeps content below the transparent status bar that is set up two lines
        // down.
        findViewById<ImageView>(R.id.bg_image).setPadding(0, ImmersionBar.getStatusBarHeight(this), 0, 0)
        findViewById<ConstraintLayout>(R.id.rootView).setPadding(0, ImmersionBar.getStatusBarHeight(this), 0, 0)
        getMImmersionBar()?.statusBarColor(com.fensato.www.R.color.transparent)?.statusBarDarkFont(false)?.fitsSystemWindows(false)?.init()
    }

    override fun showTimeList(bean: SecondsKillTimeListBean?) {
        // A null bean or result, or an empty list, shows the no-data view but still rebuilds the
        // pager with no pages.
        if (bean?.result.isNullOrEmpty()) {
           findViewById<ConstraintLayout>(R.id.seconds_kill_constrain_not_data).visibility = View.VISIBLE
        }else {
            findViewById<ConstraintLayout>(R.id.seconds_kill_constrain_not_data).visibility = View.GONE
        }
        // The name lists are cleared only when pages already existed; timeList is cleared every
        // time below.
        if (fragments.size>0){
            fragments.clear()
            timeShowNames.clear()
            wordShowNames.clear()
        }
        // Stays 0, the first tab, when no session has result "0". With several such sessions the
        // last one wins, e.g. results "0", "0", "1" open index 1.
        var isBeingPosition = 0
        timeList.clear()
        timeList.addAll(bean?.result ?: emptyList())
        timeList.forEachIndexed { index, data ->
            if ("0".equals(data?.result)){
                data.type = BaseSecondKillFragment.ViewType.SECONDS_OVER
                isBeingPosition = index
            }else {
                data.type = BaseSecondKillFragment.ViewType.SECONDS_IN
            }
            // Every session gets a SecondOverFragment; only the type set on its bean differs.
            fragments.add(SecondOverFragment.newInstance(data))
            timeShowNames.add(data.timeShowName)
            wordShowNames.add(data.wordShowName)
        }
        // A limit equal to the page count keeps every session's page alive once it has been
        // created.
        seconds_kill_vpager.offscreenPageLimit = wordShowNames.size
        // A new adapter is built on every call instead of updating the old one.
        seconds_kill_vpager.adapter = SecondPagerAdapter(fragments,this,supportFragmentManager)
        seconds_kill_sliding.setViewPager(seconds_kill_vpager,timeShowNames.toTypedArray(),wordShowNames.toTypedArray())
        seconds_kill_sliding.setCurrentTab(isBeingPosition,true)
    }

    override fun onComplete() {

    }

    // Only shows the no-data view; the pager keeps whatever pages it already had.
    override fun onError(error: String) {
        findViewById<ConstraintLayout>(R.id.seconds_kill_constrain_not_data).visibility = View.VISIBLE
    }

}
