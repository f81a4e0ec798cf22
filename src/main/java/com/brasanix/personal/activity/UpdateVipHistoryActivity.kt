/*
 * historyList is given to the adapter once and refilled in place by each load. The first load
 * comes from autoRefresh in initData, which drives onRefresh and the presenter. Results land in
 * showHistory or onError, and both end the refresh animation. Load-more is switched off, so
 * onLoadMore stays empty. EventBus registration in initView is paired with unregistration in
 * onDestroy, where the adapter's timers are also cleared.
 */
package com.brasanix.personal.activity

import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.vlayout.DelegateAdapter
import com.fensato.www.base.ZmtMvpActivity
import com.fensato.www.custom.TitleBar
import com.fensato.www.eventbus.EventMessage
import com.fensato.www.utils.BrasanixHeader
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.brasanix.personal.R
import com.brasanix.personal.adapter.VipUpdateHistroyListAdapter
import com.brasanix.personal.entry.GoodsOrderInfoData
import com.brasanix.personal.entry.VipCenterGiftData
import com.brasanix.personal.entry.VipUpdateHistoryData
import com.brasanix.personal.model.VipOrderRepository
import com.brasanix.personal.mvp.view.VipHistoryView
import com.brasanix.personal.presenter.VipOrderPresenter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.LinkedList

/**
 * Lists VIP card upgrade records. It reloads from onRefresh and on any EventMessage.
 */
@Route(path = "/my/vip/update/history")
class UpdateVipHistoryActivity : ZmtMvpActivity<VipOrderRepository, VipHistoryView, VipOrderPresenter>()
        ,VipHistoryView,View.OnClickListener, com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener {
    private val adapters = LinkedList<DelegateAdapter.Adapter<*>>()
    /**
     * The only data source for the adapter; it is changed only in showHistory.
     */
    private val historyList = ArrayList<VipUpdateHistoryData.ResultBean>()
    private var adapter : VipUpdateHistroyListAdapter? = null
    override fun getTitleBarView(): TitleBar {
        return findViewById(R.id.update_vip_titleBar)
    }

    override fun getLoadSirView(): Any? {
        return findViewById<SmartRefreshLayout>(R.id.swipe_refresh)
    }

    override fun getLayoutUI(): Int {
        return R.layout.activity_update_vip_history
    }

    override fun initData() {
        // This loading state stays until showHistory or onError replaces it.
        showLoading()
        // autoRefresh animates the header and calls onRefresh, so the listener from
        // initRefreshLayout must already be attached for the first fetch to happen.
        findViewById<SmartRefreshLayout>(R.id.swipe_refresh).autoRefresh()
    }

    override fun initView() {
        EventBus.getDefault().register(this)
        mImmersionBar?.let {
            it.statusBarColor(com.fensato.www.R.color.white)?.statusBarDarkFont(true)?.fitsSystemWindows(false)?.init()
        }
        initRefreshLayout()
        initTitleBar("贵宾卡升级记录")
        initRecyclerView()
    }

    private fun initRecyclerView(){
        val layoutManager = LinearLayoutManager(this)
        adapter = VipUpdateHistroyListAdapter(this,historyList)
        findViewById<RecyclerView>(R.id.update_vip_recycler).layoutManager = layoutManager
        findViewById<RecyclerView>(R.id.update_vip_recycler).adapter = adapter
    }

    private fun initRefreshLayout() {
        findViewById<SmartRefreshLayout>(R.id.swipe_refresh).setEnableRefresh(true)
        val ballRefreshHeader = BrasanixHeader(this)
        findViewById<SmartRefreshLayout>(R.id.swipe_refresh).setRefreshHeader(ballRefreshHeader)
        findViewById<SmartRefreshLayout>(R.id.swipe_refresh).setHeaderHeight(50f)
        findViewById<SmartRefreshLayout>(R.id.swipe_refresh).setHeaderMaxDragRate(1.5f)
        findViewById<SmartRefreshLayout>(R.id.swipe_refresh).setOnRefreshLoadMoreListener(this)
        // Both automatic and manual load-more are disabled, so every fetch is a full reload.
        findViewById<SmartRefreshLayout>(R.id.swipe_refresh).setEnableAutoLoadMore(false)
        findViewById<SmartRefreshLayout>(R.id.swipe_refresh).setEnableLoadMore(false)

        if (null != resources) {
            findViewById<SmartRefreshLayout>(R.id.swipe_refresh).setBackgroundColor(resources!!.getColor(R.color.transparent))
        }
    }

    override fun showHistory(data: VipUpdateHistoryData) {
        showSuccess()
        // finishRefresh() is called on both the success path and the error path.
        findViewById<SmartRefreshLayout>(R.id.swipe_refresh).finishRefresh()
        // An empty result shows the empty state and returns before historyList or the adapter is
        // touched.
        if(data.result.isEmpty()){
            showEmpty("暂无升级记录",com.brasanix.circle.R.drawable.empty_vip)
            return
        }
        // Stops the adapter's timers before the rows behind them are replaced.
        adapter?.clearTimers()
        // The list is cleared and refilled rather than replaced, so the adapter keeps the same
        // instance and notifyDataSetChanged redraws every row.
        historyList.clear()
        historyList.addAll(data.result)
        adapter?.notifyDataSetChanged()
    }

    override fun onError(error: String) {
        // Ends the pull animation on failure too; otherwise the header would stay in its
        // refreshing state.
        findViewById<SmartRefreshLayout>(R.id.swipe_refresh).finishRefresh()
        showNetWork()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {

    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Each pull fetches the whole history again.
        mPresenter?.loadVipUpdateHistory()
    }

    override fun showGiftData(data: VipCenterGiftData) {

    }

    override fun showOrderInfo(data: GoodsOrderInfoData) {

    }
    override fun onClick(v: View?) {

    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMessage(status: EventMessage){
        // Any event reloads without the pull animation; the result still goes through showHistory,
        // whose finishRefresh call is then harmless.
        mPresenter?.loadVipUpdateHistory()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears timers on exit, just as showHistory does before each refill.
        adapter?.clearTimers()
        EventBus.getDefault().unregister(this)
    }
}
