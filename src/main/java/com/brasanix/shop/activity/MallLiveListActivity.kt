/*
 * Shows a live-show list with pull-to-refresh and a header background that shrinks as the list
 * scrolls. A dialog lists an entry's goods page by page. initData wires the item listeners,
 * requests the list and, for logged-in users, the live-streaming authority. Results return through
 * showLiveList, showLiveSells and onAuthorityResult. mPage decides whether a goods result opens
 * and fills the dialog or only appends to it.
 */
package com.brasanix.shop.activity

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.fensato.www.base.ZmtMvpActivity
import com.fensato.www.custom.TitleBar
import com.fensato.www.utils.BrasanixHeader
import com.gyf.barlibrary.ImmersionBar
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.brasanix.customviews.dialog.LivePunishDialog
import com.brasanix.shop.R
import com.brasanix.shop.adapter.LiveListAdapter
import com.brasanix.shop.bean.AuthorityData
import com.brasanix.shop.bean.LiveListData
import com.brasanix.shop.bean.LiveSellData
import com.brasanix.shop.mvp.model.MallLiveListModel
import com.brasanix.shop.mvp.presenter.MallLiveListPresenter
import com.brasanix.shop.mvp.view.MallLiveListView
import com.brasanix.shop.views.RecommendListDiaLog
import com.brasanix.tools.log.Logger
import com.brasanix.tools.prefs.AppPrefs
import com.brasanix.tools.util.DensityUtils
import com.brasanix.tools.util.ImageUrlUtils
import kotlinx.android.synthetic.main.activity_live_list.*

class MallLiveListActivity : ZmtMvpActivity<MallLiveListModel,MallLiveListView,MallLiveListPresenter?>(),MallLiveListView {
    // Accumulates every dy from onScrolled, so it tracks the list's total vertical offset from the
    // top.
    private var scrollY:Int = 0
    private var scrollThreshold:Int = 0
    private var liveDialog: RecommendListDiaLog? = null
    var mPage = 1

    var selectedItem:LiveListData.ResultBean? = null
    val adapter = LiveListAdapter()
    // Makes onAuthorityResult ignore the first result, which is the one requested in initData.
    private var firstLoad = true

    override fun initData() {
        liveDialog = RecommendListDiaLog(this)
        liveDialog?.setLoadMoreListener(RecommendItemListener(this))
        adapter.setOnItemChildClickListener(LiveChildClickListener(this))
        mPresenter?.loadLiveList()
        adapter.setOnItemClickListener(LiveItemClickListener(this))
        if (AppPrefs.isLogin())
            mPresenter?.checkAuthority()
    }

    override fun getLoadSirView(): Any? {
        return findViewById<SmartRefreshLayout?>(R.id.base_refresh)
    }

    override fun initView() {
        iv_back.setOnClickListener(LiveBackClickListener(this))
        base_recycler.layoutManager = LinearLayoutManager(this)
        base_recycler.adapter = adapter
        base_recycler.setBackgroundResource(R.drawable.cornors_f5f5f5_solid10)
        // The status bar is made transparent in onCreate, so this spacer view takes the system
        // status-bar height instead.
        statusBar.layoutParams.height = ImmersionBar.getStatusBarHeight(this)
        showLoading()
        iv_live.setOnClickListener(LiveEntryClickListener(this))

        iv_care.setOnClickListener(LiveCareClickListener(this))
        val refreshHeader = BrasanixHeader(this@MallLiveListActivity)
        base_refresh.setRefreshHeader(refreshHeader)
        base_refresh.setHeaderHeight(50f)
        base_refresh.setHeaderMaxDragRate(1.5f)
        base_refresh.setOnRefreshListener(LiveRefreshListener(this))

        base_recycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                onScrollChanged(dy)
            }
        })
        ImageUrlUtils.disableOverScroll(base_recycler)
    }

    // Example at density 3 with a 24px status bar and a 48px title: configHeight = 24+48+30 = 102
    // and normalHeight = 600, so the threshold is 498. While scrollY is in 1..498, the background
    // shrinks by each dy and grows back on negative dy. Beyond 498 it is clamped to 102, and at
    // exactly 0 it is restored to 600.
    fun onScrollChanged(dy:Int) {
        scrollY+=dy
        val configHeight = statusBar.height+title_layout.height + DensityUtils.dp2px(10, baseContext)
        val normalHeight = DensityUtils.dp2px(200, baseContext)
        scrollThreshold = normalHeight - configHeight
        Logger.d("lk","change   $scrollThreshold")
        if(scrollY in 1..scrollThreshold){
            view_bg.layoutParams = view_bg.layoutParams.apply { height-=dy }
        }else if(scrollY>scrollThreshold && view_bg.layoutParams.height>configHeight){
            view_bg.layoutParams = view_bg.layoutParams.apply { height=configHeight }
        }else if(scrollY==0 && view_bg.layoutParams.height!=normalHeight){
            view_bg.layoutParams = view_bg.layoutParams.apply { height=normalHeight }
        }
    }

    override fun getTitleBarView(): TitleBar? {
        return null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate, so the flag is already in place when the base class's
        // onCreate runs.
        setConfigStatusBar(false)
        super.onCreate(savedInstanceState)
        mImmersionBar?.let {
            it.transparentStatusBar()
            it.init()
        }
    }

    override fun getLayoutUI(): Int {
        return R.layout.activity_live_list
    }

    override fun showLiveList(result: LiveListData) {
        base_refresh.finishRefresh()
        showSuccess()
        // A null or empty list shows the empty state and leaves the adapter's previous data
        // untouched.
        if (result.result.isNullOrEmpty()) {
            showEmpty()
            return
        }
        adapter.setNewData(result.result)
    }

    override fun showLiveSells(result: LiveSellData, item: LiveListData.ResultBean, isInitialization:Boolean) {
        // On the first page the dialog is opened and filled from the tapped item. Status "2"
        // switches both texts and marks every good as not recording; any other status marks them
        // as recording.
        if (mPage == 1) {
            liveDialog?.show()
            liveDialog?.setGoodCount(item.id.toInt())
            liveDialog?.setLiveName(item.compereName)
            liveDialog?.loadHeadImage(item.compereHeadImgUrl)
            if ("2" == item.liveshowStatus) {
                liveDialog?.setGoodNum("${item.liveGoodsNum}件商品正在直播中")
                liveDialog?.setJoinText("进入直播间")
            } else {
                liveDialog?.setGoodNum("${item.liveGoodsNum}件商品在售")
                liveDialog?.setJoinText("观看回放")
            }
            result.result?.forEach {
                it.recording = "2" != item.liveshowStatus
            }
            liveDialog?.showGoods(result.result)
            return
        }
        // On later pages, recording comes from isInitialization, and the goods are appended only
        // if the dialog is still showing; otherwise they are dropped.
        liveDialog?.let {
            val showing = it.isShowing
            result.result?.forEach { bean ->
                bean.recording = isInitialization
            }
            if (showing) {
                it.appendGoods(result.result)
            }
        }
    }

    override fun onAuthorityResult(result: AuthorityData) {
        // The first call only clears firstLoad; every later result goes to handleAuthority.
        if(!firstLoad)
            handleAuthority(result)
        if(firstLoad)
            firstLoad = false
    }

    // isHaveLive 0 opens the apply route. Otherwise isPunishment 0 opens the add-live route, and
    // any other value shows the punishment dialog with the reason and a "start-end" time text.
    fun handleAuthority(result: AuthorityData){
        if(result.result.isHaveLive==0){
            ARouter.getInstance().build("/center/apply/open/live").navigation(this)
            return
        }
        if(result.result.isPunishment==0){
            ARouter.getInstance().build("/live/add").navigation(this)
        }else{
            LivePunishDialog(this).run {
                show()
                setReason(result.result.reason)
                setTime("${result.result.startTime}-${result.result.endTime}")
            }
        }
    }

}
