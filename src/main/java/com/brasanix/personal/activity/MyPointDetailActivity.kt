/*
 * Shows a paged detail list in which each result entry is a group and its flow entries become that
 * group's sub-rows. Refresh and load-more ask the presenter for 20 entries per page. showDetails
 * attaches each group's flow entries, merges the page into items, notifies the adapter and expands
 * every group, while onError rolls the page number back. items is the list the adapter is built
 * over, so it is only cleared or appended to and never replaced.
 */
package com.brasanix.personal.activity

import android.content.Context
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.fensato.www.base.ZmtMvpActivity
import com.fensato.www.custom.TitleBar
import com.fensato.www.utils.BrasanixHeader
import com.fensato.www.utils.ViewUtils
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.brasanix.personal.R
import com.brasanix.personal.adapter.MyPointDetailAdapter
import com.brasanix.personal.entry.DetailData
import com.brasanix.personal.model.DetailRepository
import com.brasanix.personal.mvp.view.DetailView
import com.brasanix.personal.presenter.PagedListPresenter
import com.brasanix.tools.util.ToastUtils

/**
 * @Description 积分明细
 */
class MyPointDetailActivity : ZmtMvpActivity<DetailRepository, DetailView, PagedListPresenter>(), DetailView, OnRefreshLoadMoreListener {
    override fun getTitleBarView(): TitleBar? {
        return findViewById(R.id.titleBar)
    }

    override fun getLoadSirView(): Any? {
        return null
    }

    override fun getLayoutUI(): Int {
        return R.layout.activity_my_points_detail
    }

    /**
     * Null until initView builds it over items.
     */
    private var adapter: MyPointDetailAdapter? = null
    private var page: Int = 1
    /**
     * Holds the group rows; later pages are added to this same list in place.
     */
    private val items = ArrayList<MultiItemEntity>()

    override fun initData() {
        // Triggers onRefresh through the listener set in initRefreshLayout, which loads page 1.
        findViewById<SmartRefreshLayout>(R.id.swipe_refresh).autoRefresh()
    }

    override fun initView() {
        initTitleBar("收支明细")
        findViewById<RecyclerView>(R.id.base_recycler).layoutManager = LinearLayoutManager(baseContext)
        mImmersionBar?.let {
            it.titleBar(findViewById<TitleBar>(R.id.titleBar))
            it.fitsSystemWindows(true)
            it.statusBarColor(R.color.white)
            it.init()
        }
        initRefreshLayout()
        adapter = MyPointDetailAdapter(items)
        findViewById<RecyclerView>(R.id.base_recycler).adapter = adapter
        adapter?.expandAll()
    }

    private fun initRefreshLayout() {
        val refreshHeader = BrasanixHeader(baseContext)
        findViewById<SmartRefreshLayout>(R.id.swipe_refresh).setRefreshHeader(refreshHeader)
        findViewById<SmartRefreshLayout>(R.id.swipe_refresh).setHeaderHeight(50f)
        findViewById<SmartRefreshLayout>(R.id.swipe_refresh).setHeaderMaxDragRate(1.5f)
        findViewById<SmartRefreshLayout>(R.id.swipe_refresh).setOnRefreshLoadMoreListener(this)
        findViewById<SmartRefreshLayout>(R.id.swipe_refresh).setEnableAutoLoadMore(true)
    }

    /**
     * Example: page 1 with 5 groups replaces items with those 5, and page 2 with 5 more makes 10.
     * Page 3 with none leaves items at 10 and disables load more until the next refresh. Page 1
     * with none clears items and shows the empty view.
     */
    override fun showDetails(result: DetailData) {
        findViewById<SmartRefreshLayout>(R.id.swipe_refresh).finishLoadMore()
        findViewById<SmartRefreshLayout>(R.id.swipe_refresh).finishRefresh()
        val resultList = result.getResult()
        if (resultList != null && resultList.size > 0) {
            for (item in resultList) {
                // Each group gets its flow entries as sub-items before it is shown, so expandAll
                // has children to open.
                for (item0 in item.flow) {
                    item.addSubItem(item0)
                }
            }
            if (page == 1) {
                items.clear()
                items.addAll(resultList)
            } else {
                items.addAll(resultList)
            }
            adapter?.notifyDataSetChanged()
            // Called after every non-empty page, so groups added by this page are opened as well.
            adapter?.expandAll()
        } else if (page != 1) {
            findViewById<SmartRefreshLayout>(R.id.swipe_refresh).setEnableLoadMore(false)
        } else {
            items.clear()
            adapter?.notifyDataSetChanged()
        }

        if (items.size == 0) {
            // The empty image is loaded each time the list turns out empty.
            ViewUtils.loadResource(findViewById<ImageView>(R.id.empty_baseimg), baseContext, R.drawable.empty_fans)
            findViewById<ImageView>(R.id.empty_baseimg).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_empty).visibility = View.VISIBLE
        } else {
            findViewById<ImageView>(R.id.empty_baseimg).visibility = View.GONE
            findViewById<TextView>(R.id.tv_empty).visibility = View.GONE
        }
    }

    override fun onError(error: String) {
        ToastUtils.showToastIfEnabled(error)
        // Rolls back on any error past page 1; after a failed refresh nothing changes, because
        // onRefresh already set page to 1.
        if (page > 1) page--
        findViewById<SmartRefreshLayout>(R.id.swipe_refresh).finishLoadMore()
        findViewById<SmartRefreshLayout>(R.id.swipe_refresh).finishRefresh()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Advanced before the request, and onError undoes it if the load fails.
        page ++
        presenter?.loadList(page, 20)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        page = 1
        // Re-enabled because an earlier empty page may have turned load more off.
        refreshLayout.setEnableLoadMore(true)
        presenter?.loadList(page, 20)
    }

    override fun getTrackName(context:Context)= context.getString(R.string.RevenueDetailPage)
}
