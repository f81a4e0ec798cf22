/*
 * Shows a paged list of category notes in a pull-to-refresh RecyclerView, filtered by the keyword,
 * categoryId and sortType fields and fetched through CategoryNotePresenter. prepareData and
 * onRefresh reset pageIndex and ask for page 1, while onLoadMore asks for pageIndex + 1. The
 * presenter answers through onNotesLoaded or onNotesLoadFailed, which replace or append adapter
 * items and close both spinners. initView must set the adapter before any result arrives, because
 * the callbacks cast recyclerView.adapter directly.
 */
package com.brasanix.question_answer.fragment

import android.os.Bundle
import com.fensato.www.utils.BrasanixHeader
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.brasanix.question_answer.R
import com.brasanix.question_answer.adapter.HealthEncyclopediaAdapter
import com.brasanix.question_answer.base.QABaseFragment
import com.brasanix.question_answer.bean.ListItemUnifiedBean
import com.brasanix.question_answer.bean.ListItemUnifiedBeans
import com.brasanix.question_answer.model.ListRequest
import com.brasanix.question_answer.presenter.CategoryNotePresenter
import com.brasanix.question_answer.mvp.view.CategoryNoteView
import kotlinx.android.synthetic.main.fragment_health_encyclopedia.*

/**
 * 健康百科列表
 */
class HealthEncyclopediaFragment : QABaseFragment<ListRequest, CategoryNoteView, CategoryNotePresenter>(), OnRefreshLoadMoreListener, CategoryNoteView {

    var keyword: String = ""
    var categoryId: String? = null
    // Pages shown so far; 0 means the next result replaces the list. After page 1 arrives it
    // becomes 1, so load more asks for page 2.
    private var pageIndex: Int = 0
    var sortType: String = "1"

    companion object {
        /**
         * Stores only is_refresh. initRefresh also reads is_loadmore, which Bundle.getBoolean
         * returns as false when absent, so load more starts off until a full page arrives.
         */
        fun newInstance(isRefresh: Boolean): HealthEncyclopediaFragment {
            val healthEncyclopediaFragment = HealthEncyclopediaFragment()
            val bun = Bundle()
            bun.putBoolean("is_refresh", isRefresh)
            healthEncyclopediaFragment.arguments = bun
            return healthEncyclopediaFragment
        }
    }

    override fun initParams() {
        super.initParams()
    }

    override fun getLayoutUI(): Int {
        return R.layout.fragment_health_encyclopedia
    }

    private fun initRefresh() {
        val header = BrasanixHeader(context)
        smartRefreshLayout.setRefreshHeader(header)
        smartRefreshLayout.setHeaderHeight(50f)
        // The !! throws only when the fragment has no arguments at all.
        smartRefreshLayout.setEnableLoadMore(arguments?.getBoolean("is_loadmore")!!)
        smartRefreshLayout.setEnableRefresh(arguments?.getBoolean("is_refresh")!!)
        smartRefreshLayout.setOnRefreshLoadMoreListener(this)
    }

    private fun createAdapter(beans: ArrayList<ListItemUnifiedBean>): HealthEncyclopediaAdapter {
        return HealthEncyclopediaAdapter().apply {
            items = beans
        }
    }

    override fun initView() {
        super.initView()
        initRefresh()
        recyclerView.adapter = createAdapter(arrayListOf())
    }

    override fun prepareData() {
        pageIndex = 0
        mPresenter?.loadNotesByCategory(keyword, categoryId, sortType, 1)
        showLoading()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        pageIndex = 0
        mPresenter?.loadNotesByCategory(keyword, categoryId, sortType, 1)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        mPresenter?.loadNotesByCategory(keyword, categoryId, sortType, pageIndex + 1)
    }

    override fun onNotesLoaded(t: ListItemUnifiedBeans?) {
        loaded = true
        t?.let {
            val result = it.result
            // 不足 10 条时关闭加载更多
            smartRefreshLayout?.setEnableLoadMore(result.size >= 10)
            // On the first page, an empty result clears the list and shows the empty state. It
            // returns before pageIndex is advanced, so pageIndex stays 0.
            if (pageIndex == 0) {
                if (result.size <= 0) {
                    val adapter = recyclerView.adapter as HealthEncyclopediaAdapter
                    adapter.items?.clear()
                    showEmpty("暂无内容哦", R.drawable.empty_content)
                    recyclerView.adapter?.notifyDataSetChanged()
                    smartRefreshLayout?.finishRefresh()
                    smartRefreshLayout?.finishLoadMore()
                    return
                }

                val adapter = recyclerView.adapter as HealthEncyclopediaAdapter
                // The result list itself becomes the adapter's backing list, so later pages are
                // appended to it.
                adapter?.items = result
            } else {
                if (result.size > 0) {
                    val adapter = recyclerView.adapter as HealthEncyclopediaAdapter
                    adapter?.items?.addAll(result)
                }
            }
        }
        // This also runs when t is null or a later page is empty, so pageIndex still advances in
        // those cases.
        ++pageIndex
        recyclerView.adapter?.notifyDataSetChanged()
        smartRefreshLayout?.finishRefresh()
        smartRefreshLayout?.finishLoadMore()
        showSuccess()
    }

    private var loaded = false

    override fun onNotesLoadFailed(t: Throwable?) {
        loaded = loaded
        smartRefreshLayout?.finishRefresh()
        smartRefreshLayout?.finishLoadMore()
        // Only a failed first page switches to the error state. A failed later page keeps the
        // shown items and pageIndex, so the next load more retries the same page.
        if (pageIndex == 0) {
            showError()
        }
    }


    // The ?. skips the call when the layout is not yet available.
    fun setRefreshEnabled(isRefreash: Boolean) {
        smartRefreshLayout?.setEnableRefresh(isRefreash)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
