/*
 * Shows a paged list of circle posts in a RecyclerView inside a SmartRefreshLayout, and the "type"
 * argument picks which of three presenter queries fills it. initView reads the type and builds the
 * adapter and refresh layout; prepareData then shows loading and requests page 1. Pull-to-refresh
 * reloads page 1 and load-more asks for page + 1. Every success callback goes to handleResult and
 * every error callback goes to handleError, and both branch on the shared page counter. That
 * counter is reset to 0 before a first-page request and goes up by one after each successful
 * response.
 */
package com.brasanix.circle.fragment

import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import com.fensato.www.base.model_circle.CircleBaseFragment
import com.fensato.www.utils.BrasanixHeader
import com.brasanix.mitao.network.net.exception.ServerResponseException
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.brasanix.circle.R
import com.brasanix.circle.adapter.CircleListTwoAdapter
import com.brasanix.circle.bean.CircleListBean
import com.brasanix.circle.model.CircleListRepository
import com.brasanix.circle.presenter.FindHotPresenter
import com.brasanix.circle.view.CircleListView

/**
 * 功能：查找--热门
 */
class FindHotFragment: CircleBaseFragment<CircleListRepository, CircleListView, FindHotPresenter>(),
        CircleListView, OnRefreshLoadMoreListener {

    /**
     * Counts successful responses since the last reset, so 0 means the next response replaces the
     * list; after two successful loads page is 2 and load-more asks the server for page 3.
     */
    private var page = 0
    /**
     * Read again in initView; it selects the query in loadFirstPage and loadNextPage and hides
     * adapter tags when it is "recommended".
     */
    private var type: String = "hot_today"

    override fun getLayoutUI(): Int {
        return R.layout.fragment_find_hot
    }

    /**
     * Relies on type having been read from the arguments in initView; otherwise the default
     * "hot_today" query is used.
     */
    override fun prepareData() {
        showLoading()
        loadFirstPage()
    }

    private fun setupRefreshLayout() {
        val smartRefreshLayout = view!!.findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout)
        smartRefreshLayout.run {
            setRefreshHeader(BrasanixHeader(this@FindHotFragment.context))
            setHeaderHeight(50f)
            setHeaderMaxDragRate(1.5f)
            setOnRefreshLoadMoreListener(this@FindHotFragment)
            // Both switches stay off unless the arguments set them to true; a missing bundle or
            // key gives false.
            setEnableRefresh(arguments?.getBoolean("is_refresh") ?: false)
            setEnableLoadMore(arguments?.getBoolean("is_loadmore") ?: false)
        }

    }

    override fun initView() {
        super.initView()
        // The getString default covers a missing key and the elvis covers a missing arguments
        // bundle.
        type = arguments?.getString("type", "hot_today") ?: "hot_today"
        // Must come after type is set, because createAdapter reads type to decide whether tags are
        // visible.
        setupRecyclerView()
        setupRefreshLayout()
    }

    private fun setupRecyclerView() {
        val recyclerView = view!!.findViewById<RecyclerView>(R.id.recyclerView)
        // Starts empty; handleResult later casts recyclerView.adapter back to CircleListTwoAdapter
        // and swaps or appends beans on this same instance.
        val adapter = createAdapter(ArrayList())
        recyclerView.adapter = adapter
    }

    private fun createAdapter(beans: ArrayList<CircleListBean.ResultBean>): CircleListTwoAdapter {
        val circleListAdapter = CircleListTwoAdapter(beans)
        circleListAdapter.run {
            setTag2(this@FindHotFragment.javaClass.name)
            tagVisible = true
            useFirstLine = false
            showOwner = true
            // Overrides the tagVisible = true set just above, so the recommended list shows no
            // tags.
            if (type == "recommended") {
                tagVisible = false
            }
        }
        return circleListAdapter
    }

    /**
     * All three error callbacks share handleError, so what happens depends on page, not on which
     * request failed.
     */
    override fun onLoadError(e: Throwable?) {
        handleError(e)
    }

    override fun onLoadSuccess(result: CircleListBean?) {
        handleResult(result)
    }

    override fun onRefreshError(e: Throwable?) {
        handleError(e)
    }

    override fun onRefreshSuccess(result: CircleListBean?) {
        handleResult(result)
    }

    override fun onMoreError(e: Throwable?) {
        handleError(e)
    }

    override fun onMoreSuccess(result: CircleListBean?) {
        handleResult(result)
    }

    fun handleError(e: Throwable?) {
        // Only a first-page failure replaces the content. A server error with a message shows that
        // message and returns early, skipping the finish calls below. Later-page failures keep the
        // list already shown.
        if (page == 0) {
            if (e is ServerResponseException) {
                if (!TextUtils.isEmpty(e.message)) {
                    e.message?.let { showNetWork(it, R.drawable.empty_dynamic) }
                } else
                    showError()
                return
            } else {
                showError()
            }
        }
        view?.findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout)?.finishRefresh()
        view?.findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout)?.finishLoadMore()
    }

    fun handleResult(result: CircleListBean?) {
        val list = result?.result
        // The requests ask for 10 items, so a shorter reply means no further pages; for example, 7
        // items turns load-more off. A null list leaves the setting unchanged.
        list?.let { view?.findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout)?.setEnableLoadMore(it.size >= 10) }
        if (page == 0) {
            list!!.let {
                val recyclerView = view!!.findViewById<RecyclerView>(R.id.recyclerView)
                val adapter = recyclerView.adapter as CircleListTwoAdapter
                // The first page replaces the adapter's list with the response list; later pages
                // append to it.
                adapter.beans = it
                recyclerView.adapter?.notifyDataSetChanged()
                showSuccess()
            }
        } else {
            list?.let {
                val recyclerView = view!!.findViewById<RecyclerView>(R.id.recyclerView)
                val adapter = recyclerView.adapter as CircleListTwoAdapter
                adapter.beans.addAll(list)
                recyclerView.adapter?.notifyDataSetChanged()
            }
            // Runs for later pages even when the list is null, so a partial page still leaves the
            // content shown.
            showSuccess()
        }
        // Incremented after either branch; a successful first page sets page to 1, so the next
        // load-more requests page 2.
        page += 1
        // Both are finished because this one handler serves refresh and load-more responses alike.
        view?.findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout)?.finishRefresh()
        view?.findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout)?.finishLoadMore()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        loadFirstPage()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        loadNextPage()
    }

    fun loadFirstPage() {
        // Reset before requesting, so the reply is treated as a replacement; server pages start at
        // 1. A type other than these three sends no request.
        page = 0
        when {
            type == "hot_today" -> mPresenter?.loadJoinedCircles(1, 10)
            type == "recommended" -> mPresenter?.loadCircleList(1)
            type == "hot_history" -> mPresenter?.loadCircleListWithLimit(1, 10)
        }
    }

    fun loadNextPage() {
        when {
            // page + 1 converts the count of loaded pages into the next 1-based server page.
            type == "hot_today" -> mPresenter?.loadJoinedCircles(page + 1, 10)
            type == "recommended" -> mPresenter?.loadCircleList(page + 1)
            type == "hot_history" -> mPresenter?.loadCircleListWithLimit(page + 1, 10)
        }
    }

    override fun isIgnored(): Boolean {
        return true
    }

    companion object {

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
