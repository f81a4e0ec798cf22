/*
 * Shows a pull-to-refresh list of live broadcasts under a header background that shrinks as the
 * list scrolls. It also routes the user by their live-streaming authority and opens a goods dialog
 * for a chosen broadcast. The presenter sends its results back through the LiveListView callbacks,
 * and helper listener classes take this activity as their argument. The firstLoad flag ties the
 * authority request made at start-up to onAuthorityLoaded. mPage is what tells a first goods page
 * from later ones.
 */
package com.zallalin.shop.activity

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import com.alibaba.android.arouter.launcher.ARouter
import com.fensato.www.base.ZmtMvpActivity
import com.fensato.www.custom.TitleBar
import com.fensato.www.utils.BrasanixHeader
import com.gyf.barlibrary.ImmersionBar
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.brasanix.customviews.dialog.LivePunishDialog
import com.brasanix.tools.log.Logger
import com.brasanix.tools.prefs.AppPrefs
import com.brasanix.tools.util.DensityUtils
import com.brasanix.tools.util.ImageUrlUtils
import com.zallalin.shop.R
import com.zallalin.shop.adapter.LiveListAdapter
import com.brasanix.shop.bean.AuthorityData
import com.zallalin.shop.bean.LiveListData
import com.brasanix.shop.bean.LiveSellData
import com.zallalin.shop.mvp.view.LiveListView
import com.zallalin.shop.presenter.LivePresenter
import com.zallalin.shop.repository.LiveRepository
import com.zallalin.shop.views.RecommendListDiaLog

class MallLiveListActivity : ZmtMvpActivity<LiveRepository, LiveListView, LivePresenter>(), LiveListView {

    //selected item
    var selectedItem: LiveListData.ResultBean? = null

    //直播商品弹窗
    private var recommendDialog: RecommendListDiaLog? = null

    //滑动高度
    private var scrollY = 0

    //背景可随滑动收缩的距离
    private var scrollRange = 0

    //直播列表
    val adapter = LiveListAdapter()

    //page
    var mPage = 1

    //首次获取的权限结果不触发跳转
    private var firstLoad = true

    override fun onCreate(savedInstanceState: Bundle?) {
        // Assigned before super.onCreate, so the flag is already set while the base class runs its
        // creation.
        isConfigStatusBar = false
        super.onCreate(savedInstanceState)
        // The status bar is made transparent here. In initView, the statusBar placeholder view is
        // sized to the status bar height so the content still starts below it.
        mImmersionBar?.transparentStatusBar()?.init()
    }

    override fun getTitleBarView(): TitleBar? = null

    /**
     * The refresh layout is the view handed to the base class as the target for its loading,
     * success and empty states.
     */
    override fun getLoadSirView(): Any? = findViewById<SmartRefreshLayout>(R.id.base_refresh)

    override fun getLayoutUI() = R.layout.activity_live_list

    override fun initData() {
        // The dialog is created before any goods data can arrive, because onLiveSellLoaded only
        // calls it through safe calls.
        recommendDialog = RecommendListDiaLog(this)
        recommendDialog?.setLoadMoreListener(LiveListLoadMoreListener(this))
        adapter.setOnItemChildClickListener(LiveListItemChildClickListener(this))
        mPresenter?.loadLiveList()
        adapter.setOnItemClickListener(LiveListItemClickListener(this));
        // A logged-in user's first authority reply is only recorded and causes no navigation. A
        // user who is not logged in sends no request here, and any later reply is acted on at
        // once.
        firstLoad = AppPrefs.isLogin()
        if (AppPrefs.isLogin()) {
            mPresenter?.loadAuthority()
        }
    }

    override fun initView() {

        findViewById<ImageView>(com.zallalin.shop.R.id.iv_back).setOnClickListener(CloseClickListener(this))

        findViewById<RecyclerView>(com.zallalin.shop.R.id.base_recycler).layoutManager = LinearLayoutManager(this)

        findViewById<RecyclerView>(com.zallalin.shop.R.id.base_recycler).adapter = adapter

        findViewById<RecyclerView>(com.zallalin.shop.R.id.base_recycler).setBackgroundResource(com.zallalin.shop.R.drawable.cornors_f5f5f5_solid10)

        findViewById<View>(R.id.statusBar).layoutParams.height = ImmersionBar.getStatusBarHeight(this)

        // The loading state stays up until onLiveListLoaded calls showSuccess.
        showLoading()

        findViewById<ImageView>(com.zallalin.shop.R.id.iv_live).setOnClickListener(LiveListRefreshClickListener(this))

        findViewById<ImageView>(com.zallalin.shop.R.id.iv_care).setOnClickListener(CareClickListener(this))

        val header = BrasanixHeader(this)
        findViewById<SmartRefreshLayout>(R.id.base_refresh).setRefreshHeader(header)
        findViewById<SmartRefreshLayout>(R.id.base_refresh).setHeaderHeight(50f)
        findViewById<SmartRefreshLayout>(R.id.base_refresh).setHeaderMaxDragRate(1.5f)
        findViewById<SmartRefreshLayout>(R.id.base_refresh).setOnRefreshListener(LiveRefreshListener(this))

        findViewById<RecyclerView>(R.id.base_recycler).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                updateScrollOffset(dy)
            }
        })

        ImageUrlUtils.enableScrollLoading(findViewById<RecyclerView>(R.id.base_recycler));

    }

    /**
     * Keeps a running scroll total in scrollY. The collapsible range is 200dp minus the status
     * bar, title and 10dp. Within that range, view_bg shrinks one pixel per pixel scrolled. Past
     * the range, it is clamped to the collapsed height, and at the top it is restored to 200dp.
     */
    fun updateScrollOffset(dy: Int) {
        scrollY += dy
        val statusH = findViewById<View>(R.id.statusBar).height
        val titleH = findViewById<RelativeLayout>(R.id.title_layout).height
        var height = statusH + titleH + DensityUtils.dpToPx(10, baseContext)
        val fullH = DensityUtils.dpToPx(200, baseContext)
        // The range is recomputed on every scroll, because the status bar and title heights are
        // read from the laid-out views.
        scrollRange = fullH - height
        Logger.debug("lk", "change   $scrollRange")
        if (scrollY <= scrollRange && scrollY > 0) {
            val layoutParams = findViewById<View>(R.id.view_bg)!!.layoutParams
            // The max term corrects a jump back into the range from beyond it. Say the range is
            // 400, the previous total was 450 and dy is -100, so scrollY is 350. Then 450-400
            // gives 50, the height changes by -(-100+50), and it grows by 50 to 200dp minus 350.
            layoutParams!!.height = layoutParams!!.height - (dy + maxOf(0, scrollY - dy - scrollRange))
            findViewById<View>(R.id.view_bg)!!.layoutParams = layoutParams
        } else if (scrollY > scrollRange && findViewById<View>(R.id.view_bg)!!.layoutParams!!.height > height) {
            val layoutParams = findViewById<View>(R.id.view_bg)!!.layoutParams
            layoutParams!!.height = height
            findViewById<View>(R.id.view_bg)!!.layoutParams = layoutParams
        } else if (scrollY == 0 && findViewById<View>(R.id.view_bg)!!.layoutParams!!.height != fullH) {
            val layoutParams = findViewById<View>(R.id.view_bg)!!.layoutParams
            layoutParams!!.height = fullH
            findViewById<View>(R.id.view_bg)!!.layoutParams = layoutParams
        }
    }

    /**
     * 根据直播权限跳转或显示处罚弹窗
     */
    fun handleAuthority(result: AuthorityData) {
        // A value of 0 means there is no live room yet, so the user is sent to the apply route.
        // Otherwise isPunishment decides between managing the room and showing the penalty dialog.
        if (result.result.isHaveLive == 0) {
            //走申请开通直播流程
            ARouter.getInstance().build("/center/apply/open/live").navigation(this)
        } else {
            if (result.result.isPunishment == 0) {
                //走管理直播间流程
                ARouter.getInstance().build("/live/add").navigation(this)
            } else {
                //显示被处罚弹窗
                val punishDialog = LivePunishDialog(this)
                punishDialog.show()
                punishDialog.setReason(result.result.reason)
                // The period is shown as start and end joined by a hyphen, e.g. "A-B".
                punishDialog.setTime("${result.result.startTime}-${result.result.endTime}")
            }
        }
    }

    /**
     * 直播列表信息
     */
    override fun onLiveListLoaded(result: LiveListData) {
        // The refresh is finished and the success state shown before the check for emptiness, so
        // an empty or null result still ends the pull-to-refresh.
        findViewById<SmartRefreshLayout>(R.id.base_refresh).finishRefresh()
        showSuccess()
        if (result.result.isNullOrEmpty()) {
            showEmpty()
        } else {
            adapter.setNewData(result.result)
        }
    }

    override fun onAuthorityLoaded(result: AuthorityData) {
        // Replies that arrive after the swallowed start-up reply always reach handleAuthority.
        if (!firstLoad) {
            handleAuthority(result)
        }
        if (firstLoad) {
            firstLoad = false
        }
    }

    /**
     * On page 1, the dialog is opened and filled from the tapped item. A liveshowStatus of "2"
     * selects the live-now wording and marks the goods as not recordings, and the isRecording
     * argument is ignored. On later pages, the flag comes from the argument, and data is appended
     * only while the dialog is showing.
     */
    override fun onLiveSellLoaded(result: LiveSellData, item: LiveListData.ResultBean, isRecording: Boolean) {
        if (mPage == 1) {
            recommendDialog?.show()
            recommendDialog?.setLiveId(item.id.toInt())
            recommendDialog?.setLiveName(item.compereName)
            recommendDialog?.loadHeadImage(item.compereHeadImgUrl)
            if ("2" == item.liveshowStatus) {
                recommendDialog?.setGoodNum("${item.liveGoodsNum}件商品正在直播中")
                recommendDialog?.setJoinText("进入直播间")

            } else {
                recommendDialog?.setGoodNum("${item.liveGoodsNum}件商品在售")
                recommendDialog?.setJoinText("观看回放")
            }
            result.result?.run {
                for (live in this) {
                    live.isRecording = "2" != item.liveshowStatus
                }
            }
            recommendDialog?.showLiveSellData(result.result)
        } else {
            // If recommendDialog is null, let is skipped and nothing happens.
            recommendDialog?.isShowing?.let { showing ->
                result.result?.run {
                    for (live in this) {
                        live.isRecording = isRecording
                    }
                }
                if (showing) {
                    recommendDialog?.appendLiveSellData(result.result)
                }
            }
        }
    }

}
