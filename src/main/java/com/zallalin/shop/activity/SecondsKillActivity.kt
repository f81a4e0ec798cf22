/*
 * Shows the timed flash-sale screen with one tab and page per time slot. initData asks the
 * presenter for the slots, and showTimeList and onError are the view callbacks that receive the
 * outcome. showTimeList rebuilds the bean list, fragments and tab labels in step and selects a
 * slot; onError only reveals the empty-state view.
 */
package com.zallalin.shop.activity

import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.fensato.www.base.ZmtMvpActivity
import com.fensato.www.custom.TitleBar
import com.gyf.barlibrary.ImmersionBar
import com.zallalin.shop.R
import com.zallalin.shop.adapter.SecondPagerAdapter
import com.zallalin.shop.bean.SecondsKillTimeListBean
import com.zallalin.shop.fragment.BaseSecondKillFragment
import com.zallalin.shop.fragment.SecondOverFragment
import com.zallalin.shop.repository.SeckillRepository
import com.zallalin.shop.presenter.SeckillGoodsPresenter
import com.zallalin.shop.presenter.SeckillTimePresenter
import com.zallalin.shop.mvp.view.SecondKillView
import com.zallalin.shop.mvp.view.SecondsKillView
import kotlinx.android.synthetic.main.activity_shop_seconds_kill.*

/**
 * @Description:    限时抢购activity
 */
@Route(path = "/mall/shop/seconds/kill")
class SecondsKillActivity : ZmtMvpActivity<SeckillRepository, SecondsKillView, SeckillTimePresenter>(), SecondsKillView {

    // Slots from the latest response; the lists below are filled in the same order, so index i in
    // each refers to the same slot.
    private val timeList = ArrayList<SecondsKillTimeListBean.ResultBean>()
    private val timeShowNames = ArrayList<String>()
    private val wordShowNames = ArrayList<String>()

    // One page fragment per slot, handed to the pager adapter in slot order.
    private val fragments = ArrayList<BaseSecondKillFragment<SeckillRepository, SecondKillView, SeckillGoodsPresenter>>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bgImage = bg_image
        // Both views are pushed down by the status bar height because the bar is transparent and
        // fitsSystemWindows is false, so content would otherwise sit under it.
        bgImage.setPadding(0, ImmersionBar.getStatusBarHeight(this), 0, 0)
        val rootView = rootView
        rootView.setPadding(0, ImmersionBar.getStatusBarHeight(this), 0, 0)
        mImmersionBar?.let {
            it.statusBarColor(com.fensato.www.R.color.transparent)?.let { f ->
                f.statusBarDarkFont(false)?.let { g ->
                    g.fitsSystemWindows(false)?.let { h ->
                        h.init()
                    }
                }
            }
        }
    }

    override fun getTitleBarView(): TitleBar? {
        return null
    }

    override fun getLoadSirView(): Any? {
        return null
    }

    override fun getLayoutUI(): Int {
        return R.layout.activity_shop_seconds_kill
    }

    override fun initData() {
        mPresenter!!.loadSeckillTimes()
    }

    override fun initView() {
        val backClick = constrain_titleBar_back
        backClick.setOnClickListener(SecondsKillCloseListener(this))
    }

    override fun showTimeList(data: SecondsKillTimeListBean?) {
        val inDataView = seconds_kill_constrain_not_data
        // Shown when result is null or empty; the tabs below are still rebuilt, with no pages.
        if (data?.result.isNullOrEmpty()) {
            inDataView.visibility = View.VISIBLE
        } else {
            inDataView.visibility = View.GONE
        }
        // Keeps a repeated call from appending to the old tabs; the name lists are only cleared
        // here, which works because all three grow together.
        if (fragments.size > 0) {
            fragments.clear()
            timeShowNames.clear()
            wordShowNames.clear()
        }
        this.timeList.clear()
        this.timeList.addAll(data?.result ?: emptyList())

        // index is 1-based, so index-1 is the slot's position; currentIndex ends at the last slot
        // whose result is "0", or 0 if none. Example: results "1","0","0" give currentIndex 2.
        var index = 0
        var currentIndex =0
        for (it in this.timeList) {
            index++
            if ("0" == it.result) {
                // Only the exact string "0" gives SECONDS_OVER; any other value, null included,
                // gives SECONDS_IN.
                it.setType(BaseSecondKillFragment.ViewType.SECONDS_OVER)
                currentIndex=index-1
            } else {
                it.setType(BaseSecondKillFragment.ViewType.SECONDS_IN)
            }
            fragments.add(SecondOverFragment.newInstance(it))
            timeShowNames.add(it.timeShowName)
            wordShowNames.add(it.wordShowName)
        }
        val viewPager = seconds_kill_vpager
        // Keeps every page alive off-screen so switching tabs does not recreate fragments.
        viewPager.offscreenPageLimit = wordShowNames.size
        viewPager.adapter = SecondPagerAdapter(fragments, this, supportFragmentManager)
        seconds_kill_sliding.setViewPager(seconds_kill_vpager, timeShowNames.toTypedArray(), wordShowNames.toTypedArray())
        seconds_kill_sliding.setCurrentTab(currentIndex, true)//切换到当前秒杀时间段
    }

    override fun onComplete() {

    }

    // Any load failure shows the empty-state view; tabs already built stay as they are.
    override fun onError(error: String) {
        val inDataView = seconds_kill_constrain_not_data
        inDataView.visibility = View.VISIBLE
    }
}
