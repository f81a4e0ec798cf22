/*
 * Lists wallet balance flow records page by page in a pull-to-refresh list that can be filtered by
 * date and flow type. initView sets up the refresh layout and adapter and asks the presenter for
 * the flow types. initData starts a refresh, so the first page loads through onRefresh and then
 * loadData, and the reply comes back in showWalletBalance or onError. Loading and the callbacks
 * share page, hasMore and results. loadData reads startDate, endDate and flowType on each request,
 * so the outside listener classes that hold this activity can change them before a reload.
 */
package com.brasanix.personal.activity

import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.view.OptionsPickerView
import com.fensato.www.base.ZmtMvpActivity
import com.fensato.www.custom.TitleBar
import com.fensato.www.utils.BrasanixHeader
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.brasanix.personal.R
import com.brasanix.personal.adapter.BalanceItemAdapter
import com.brasanix.personal.entry.WalletBalanceData
import com.brasanix.personal.entry.WalletTypeData
import com.brasanix.personal.entry.WithdrawListBean
import com.brasanix.personal.model.BalanceListModel
import com.brasanix.personal.mvp.view.BalanceListView
import com.brasanix.personal.presenter.WalletPresenter
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.HashMap

/**
 * 余额明细页面
 * 显示用户钱包余额流水明细
 */
class BalanceListActivity : ZmtMvpActivity<BalanceListModel, BalanceListView, WalletPresenter>(), BalanceListView, OnRefreshLoadMoreListener {

    /** 适配器 */
    private var adapter: BalanceItemAdapter? = null
    /** 选择器 */
    var optionsPicker: OptionsPickerView<String>? = null
    /** 结果数据列表 */
    var results = ArrayList<WalletBalanceData.ResultBean>()

    /** 默认流水类型 */
    private val defaultFlowType = ""
    /** 当前页码 */
    private var page = 1
    /** 每页大小 */
    private var pageSize = 20
    /** 是否有更多数据 */
    private var hasMore = true
    /** 开始日期 */
    var startDate = ""
    /** 结束日期 */
    var endDate = ""
    /** 日期格式化器 */
    var dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")

    /** 流水类型值 */
    var flowType = defaultFlowType
    /** 流水类型值数据列表 */
    var typeValues = ArrayList<String>()
    /** 流水类型名称数据列表 */
    var typeNames = ArrayList<String>()

    /** 排序值 */
    var sort = ""
    /** 是否在加载后显示选择器 */
    private var showPickerOnLoad = false

    override fun getTitleBarView(): TitleBar? = findViewById(R.id.titleBar)

    override fun getLoadSirView(): Any? = findViewById<SmartRefreshLayout>(R.id.swipe_refresh)

    override fun getLayoutUI(): Int {
        return R.layout.activity_balance_list
    }

    override fun initData() {
        showLoading()
        // autoRefresh reaches onRefresh only through the listener that setupRefreshLayout
        // registers, so the first page loads the same way as a pull-down.
        findViewById<SmartRefreshLayout>(R.id.swipe_refresh).autoRefresh()
    }

    override fun initView() {
        initTitleBar("余额明细")
        setupRefreshLayout()

        findViewById<RecyclerView>(R.id.recycle_banlance).layoutManager = LinearLayoutManager(baseContext)
        // The adapter is handed the results list itself, so showWalletBalance changes that list
        // and then only has to call notifyDataSetChanged.
        adapter = BalanceItemAdapter(results)
        findViewById<RecyclerView>(R.id.recycle_banlance).adapter = adapter
        adapter?.onItemClickListener = BalanceItemClickListener(this)

        // The types are fetched once, at start, and the reply arrives in showWalletTypes, which
        // builds the options picker.
        mPresenter?.getWalletTypes()

        findViewById<TextView>(R.id.tv_date).setOnClickListener(BalanceListLoadClickListener(this))
        findViewById<View>(R.id.view_triangle_1).setOnClickListener(BalanceListReloadClickListener(this))//三角
        findViewById<TextView>(R.id.tv_sort).setOnClickListener(BalanceListPickerClickListener(this))
        findViewById<View>(R.id.view_triangle_2).setOnClickListener(BalanceListFilterClickListener(this))//三角
    }

    /**
     * The flag is read only in showWalletTypes. When it is true, the picker opens as soon as the
     * types arrive.
     */
    fun setShowPickerOnLoad(show: Boolean) {
        this.showPickerOnLoad = show
    }

    /**
     * Each call builds a new picker. It spans 2010-01-01 to the current moment and starts at now,
     * and the type array shows only the year and month columns. The choice goes to
     * BalanceListDateSelectListener.
     */
    fun showTimePickerView() {
        val selectedDate = Calendar.getInstance()
        val stDate = Calendar.getInstance()
        // Calendar months count from zero, so JANUARY gives the first month of 2010.
        stDate.set(2010, Calendar.JANUARY, 1)
        val pvOptions = TimePickerBuilder(this, BalanceListDateSelectListener(this)).setTitleText("").setRangDate(stDate, selectedDate)
            .setDate(selectedDate).setDividerColor(resources.getColor(R.color.color_ececec))
            .setTextColorCenter(resources.getColor(R.color.color_333333)).setContentTextSize(20)
            .setCancelColor(resources.getColor(R.color.color_999999)).setSubmitColor(resources.getColor(R.color.color_ff412e))
            .setType(booleanArrayOf(true, true, false, false, false, false)).setTextColorOut(resources.getColor(R.color.color_999999))
            .setOutSideCancelable(true).build()
        pvOptions.show()
    }

    private fun buildOptionsPicker() {
        optionsPicker = OptionsPickerBuilder(this, BalanceListSortSelectListener(this)).setTitleText("")//标题
            .setDividerColor(resources.getColor(R.color.color_ececec))//设置分割线的颜色
            .setTextColorCenter(resources.getColor(R.color.color_333333))//设置选中项的颜色
            .setContentTextSize(20)
            .setCancelColor(resources.getColor(R.color.color_999999))
            .setSubmitColor(resources.getColor(R.color.color_ff412e))
            .setTextColorOut(resources.getColor(R.color.color_999999))
            .setOutSideCancelable(false)//点击外部dismiss
            .build()
        // typeNames and typeValues are filled in the same loop, so a picked index in typeNames
        // matches the flow type value at that index in typeValues.
        optionsPicker?.setPicker(typeNames)
    }

    /**
     * A reply for page 1 replaces the list and any later page is appended to it. An empty first
     * page shows the empty state and returns early, leaving page and hasMore as they were.
     */
    override fun showWalletBalance(data: WalletBalanceData) {
        if (page == 1) {
            showSuccess()
            findViewById<SmartRefreshLayout>(R.id.swipe_refresh).finishRefresh()
            if (data.result.isEmpty()) {
                showEmpty("暂无明细记录", com.brasanix.circle.R.drawable.empty_vip)
                return
            }
            results.clear()
            results.addAll(data.result)
        } else {
            results.addAll(data.result)
            findViewById<SmartRefreshLayout>(R.id.swipe_refresh).finishLoadMore()
        }
        // The server's page number is kept and then incremented: a reply for page 2 makes the next
        // load-more ask for page 3.
        page = data.page
        // A full page means more may follow. With pageSize 20, a reply of 20 rows keeps load-more
        // on, and a reply of 7 rows turns it off.
        hasMore = data.result.size >= pageSize
        findViewById<SmartRefreshLayout>(R.id.swipe_refresh).setEnableLoadMore(hasMore)
        adapter?.notifyDataSetChanged()

        page++
    }

    /**
     * Both lists are cleared before filling, so a repeated reply rebuilds the picker without
     * duplicate entries.
     */
    override fun showWalletTypes(data: WalletTypeData) {
        typeValues.clear()
        typeNames.clear()
        for (bean in data.result) {
            typeValues.add(bean.value)
            typeNames.add(bean.name)
        }
        buildOptionsPicker()
        if (showPickerOnLoad) {
            optionsPicker?.show()
        }
    }

    override fun showWithdrawList(data: WithdrawListBean) {
    }

    /**
     * A failed first page ends the refresh and shows the network state. A failed later page only
     * stops the load-more spinner and keeps the rows already loaded. page is unchanged, so the
     * next pull asks for the same page again.
     */
    override fun onError(error: String) {
        if (page == 1) {
            findViewById<SmartRefreshLayout>(R.id.swipe_refresh).finishRefresh()
            showNetWork()
        } else {
            findViewById<SmartRefreshLayout>(R.id.swipe_refresh).finishLoadMore()
        }
    }

    // 上拉加载更多
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Once a short page has set hasMore to false, further pull-ups send no request.
        if (hasMore) {
            loadData()
        }
    }

    // 下拉刷新
    override fun onRefresh(refreshLayout: RefreshLayout) {
        // With page reset to 1, showWalletBalance treats the reply as a first page and replaces
        // results instead of appending.
        page = 1
        loadData()
    }

    private fun loadData() {
        // Every value is sent as a string, so filters that are not set go out as empty strings.
        val params = HashMap<String, String>()
        params["startTime"] = startDate
        params["endTime"] = endDate
        params["flowType"] = flowType
        params["page"] = page.toString()
        params["limit"] = pageSize.toString()
        mPresenter?.getWalletBalance(params)
    }

    private fun setupRefreshLayout() {
        findViewById<SmartRefreshLayout>(R.id.swipe_refresh).setEnableRefresh(true)
        val header = BrasanixHeader(this)
        findViewById<SmartRefreshLayout>(R.id.swipe_refresh).setRefreshHeader(header)
        findViewById<SmartRefreshLayout>(R.id.swipe_refresh).setHeaderHeight(50f)
        findViewById<SmartRefreshLayout>(R.id.swipe_refresh).setHeaderMaxDragRate(1.5f)
        findViewById<SmartRefreshLayout>(R.id.swipe_refresh).setOnRefreshLoadMoreListener(this)
        // With auto load-more off, the next page loads only on an explicit pull-up, not just by
        // scrolling to the bottom.
        findViewById<SmartRefreshLayout>(R.id.swipe_refresh).setEnableAutoLoadMore(false)
        findViewById<SmartRefreshLayout>(R.id.swipe_refresh).setEnableLoadMore(true)

        resources?.let {
            findViewById<SmartRefreshLayout>(R.id.swipe_refresh).setBackgroundColor(it.getColor(R.color.transparent))
        }
    }
}
