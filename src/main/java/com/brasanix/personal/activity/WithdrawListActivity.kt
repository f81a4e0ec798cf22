/*
 * Lists withdrawal records for one year in a paged, pull-to-refresh list. A refresh resets page to
 * 1, and loadData sends queryYear, page and limit to the presenter. showWithdrawList replaces the
 * list on page 1 and appends on later pages, then advances page and turns load-more off once a
 * page comes back short. onError ends whichever refresh or load-more is running, and the year
 * starts as the current one and can be changed through a year-only picker.
 */
package com.brasanix.personal.activity

import android.annotation.SuppressLint
import android.support.v7.widget.LinearLayoutManager
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.view.TimePickerView
import com.fensato.www.base.ZmtMvpActivity
import com.fensato.www.custom.TitleBar
import com.fensato.www.utils.BrasanixHeader
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.brasanix.personal.R
import com.brasanix.personal.adapter.WithdrawItemAdapter
import com.brasanix.personal.entry.WalletBalanceData
import com.brasanix.personal.entry.WalletTypeData
import com.brasanix.personal.entry.WithdrawListBean
import com.brasanix.personal.model.BalanceListModel
import com.brasanix.personal.mvp.view.BalanceListView
import com.brasanix.personal.presenter.WalletPresenter
import kotlinx.android.synthetic.main.activity_withdraw_list.*
import java.text.SimpleDateFormat
import java.util.Calendar

/**
 * 描述： 提现明细界面
 */
class WithdrawListActivity : ZmtMvpActivity<BalanceListModel, BalanceListView, WalletPresenter>(), BalanceListView, OnRefreshLoadMoreListener {
    override fun getTitleBarView(): TitleBar {
        return findViewById(R.id.titleBar)
    }

    override fun getLoadSirView(): Any? {
        return swipe_refresh
    }

    override fun getLayoutUI(): Int {
        return R.layout.activity_withdraw_list
    }

    override fun initData() {
        showLoading()
        // autoRefresh triggers onRefresh, which makes the first request.
        swipe_refresh.autoRefresh()
    }

    private var adapter: WithdrawItemAdapter? = null

    private var timePickerView: TimePickerView? = null
    internal var selectedDate: Calendar? = null
    internal var queryYear:String? = null

    /**
     * Shared with the adapter, which is notified after every change to it.
     */
    val resultList = arrayListOf<WithdrawListBean.ResultBean>()

    /**
     * Holds the page to request next, and showWithdrawList advances it after each reply.
     */
    private var page = 1 //当前请求页
    private var pageSize = 20 //每页的数量

    private var hasMore = true
    private var emptyText = ""

    override fun initView() {
        initTitleBar("可提现明细")

        initRefreshLayout()

        recycle_banlance.layoutManager = LinearLayoutManager(baseContext)
        adapter = WithdrawItemAdapter(resultList)
        recycle_banlance.adapter = adapter
        adapter?.setOnItemClickListener(WithdrawItemClickListener(this))

        // A four-digit year from dateFormat, used both as the label and as the queryYear
        // parameter.
        queryYear = dateFormat.format(System.currentTimeMillis())
        tv_date.text = queryYear

        tv_date.setOnClickListener(WithdrawReloadClickListener(this))
        rlDate.setOnClickListener(WithdrawRetryClickListener(this))

    }

    @SuppressLint("SimpleDateFormat") internal
    var dateFormat:SimpleDateFormat  =  SimpleDateFormat("yyyy")


    internal fun showTimePickerView() {
        val stDate = Calendar.getInstance()
        stDate.set(2010, 1, 1)
        // The picker is built once. Its upper bound and initial selection are the time of that
        // first build, and later calls only show it again.
        if (timePickerView == null) {
            selectedDate = Calendar.getInstance()
            timePickerView = TimePickerBuilder(this, WithdrawDateSelectListener(this)).setTitleText("")
                    .setRangDate(stDate, selectedDate)
                    .setDate(selectedDate)
                    .setDividerColor(resources.getColor(R.color.color_ececec)).setTextColorCenter(resources.getColor(R.color.color_333333))
                    .setContentTextSize(20)
                    .setCancelColor(resources.getColor(R.color.color_999999))
                    .setSubmitColor(resources.getColor(R.color.color_ff412e))
                    .setType(booleanArrayOf(true, false, false, false, false, false))//只显示年份
                    .setTextColorOut(resources.getColor(R.color.color_999999))
                    .setOutSideCancelable(true)
                    .build()
        }
        timePickerView?.show()
    }





    override fun showWalletBalance(data: WalletBalanceData) {
    }

    override fun showWalletTypes(data: WalletTypeData) {
    }

    override fun showWithdrawList(data: WithdrawListBean) {
        if (page == 1) {
            showSuccess()
            swipe_refresh.finishRefresh()
            if (data.result.isEmpty()) {
                // An empty first page shows the empty view and returns before page and hasMore are
                // updated.
                showEmpty("暂无明细记录", com.brasanix.circle.R.drawable.empty_vip)
                return
            }
            resultList.clear()
            resultList.addAll(data.result)

        } else {
            resultList.addAll(data.result)
            swipe_refresh.finishLoadMore()
        }
        // Takes the page number from the reply before advancing it. A reply for page 1 with 20
        // items leaves page at 2 with load-more on, while 15 items turns load-more off.
        page = data.page
        hasMore = data.result.size >= pageSize
        swipe_refresh.setEnableLoadMore(hasMore)
        adapter?.notifyDataSetChanged()
        page++
    }

    override fun onError(error: String) {
        // page is not changed here, so the next attempt asks for the same page.
        if (page == 1) {
            swipe_refresh.finishRefresh()
            showNetWork()
        } else {
            swipe_refresh.finishLoadMore()
        }
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        //上拉加载更多,表示还有数据
        if (!hasMore) {
            return
        }
        loadData()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        page = 1
        loadData()
    }

    private fun loadData() {
        val params = HashMap<String, String>()
        // Falls back to the current year if no year has been chosen.
        params["queryYear"] = queryYear?:dateFormat.format(System.currentTimeMillis())
        params["page"] = page.toString()
        params["limit"] = pageSize.toString()
        mPresenter?.getWithdrawList(params)
    }

    private fun initRefreshLayout() {
        swipe_refresh.setEnableRefresh(true)
        val header = BrasanixHeader(this)
        swipe_refresh.setRefreshHeader(header)
        swipe_refresh.setHeaderHeight(50f)//拉伸高度
        swipe_refresh.setHeaderMaxDragRate(1.5f)
        swipe_refresh.setOnRefreshLoadMoreListener(this)
        // Auto load-more is off, so loading more needs an explicit pull up.
        swipe_refresh.setEnableAutoLoadMore(false)

        swipe_refresh.setEnableLoadMore(true)
        // This local shadows the activity's resources and holds the color, which is applied only
        // when non-null.
        var resources = resources?.getColor(R.color.transparent)
        resources?.let {
            swipe_refresh.setBackgroundColor(it)
        }
    }

}
