/*
 * search checks the keyword, resets page and asks the presenter for the first page. The response
 * arrives in showRecommendedDetail, which clears or appends, advances page and turns load-more on
 * or off, while showRecommendedError handles a failure. The refresh layout allows only load-more,
 * and that calls onLoadMore for the page after the last one loaded. Like results come back through
 * showLikeResult or showLikeError.
 */
package com.brasanix.circle.activity

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.VirtualLayoutManager
import com.fensato.www.custom.TitleBar
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.brasanix.circle.R
import com.brasanix.circle.adapter.GoodsReviewItemAdapter
import com.brasanix.circle.base.CircleBaseActivity
import com.brasanix.circle.bean.IntegralBean
import com.brasanix.circle.bean.RecommendedBean
import com.brasanix.circle.model.CircleInfoRepository
import com.brasanix.circle.other.notifyUpdate
import com.brasanix.circle.presenter.SearchGoodsReviewPresenter
import com.brasanix.circle.view.RecommendedDetailView
import com.brasanix.tools.util.ScreenUtils
import com.brasanix.tools.util.ToastUtils
import kotlinx.android.synthetic.main.activity_search_case_share.*
import kotlin.jvm.internal.Ref

/**
 * Searches the goods reviews of the channels passed under "list" (an IntArray) by keyword, a page
 * of ten at a time; a later page is appended.
 */
class SearchGoodsReviewActivity : CircleBaseActivity<CircleInfoRepository, RecommendedDetailView, SearchGoodsReviewPresenter>(),
        RecommendedDetailView, OnLoadMoreListener {

    var keyword = ""
    var skipType = 0
    var adapter: GoodsReviewItemAdapter? = null
    /**
     * Defaults to an empty array when the intent has no "list", so the !! in search and onLoadMore
     * holds once initView has run.
     */
    private var itemIds: IntArray? = null
    /**
     * Counts the result pages shown so far. At 0, the next response replaces the list instead of
     * appending to it.
     */
    private var page = 0
    private val clickListener = SearchGoodsReviewClickListener(this)

    override fun getLayoutUI(): Int = R.layout.activity_search_case_share

    override fun getLoadSirView(): Any = findViewById<LinearLayout>(R.id.llContent)

    override fun getTitleBarView(): TitleBar? = null

    override fun initView() {
        itemIds = intent.getIntArrayExtra("list") ?: IntArray(0)
        swipeRefreshView.setEnableRefresh(false)
        swipeRefreshView.setEnableLoadMore(true)
        swipeRefreshView.setOnLoadMoreListener(this)
        clearText.setOnClickListener(clickListener)
        tvCancel.setOnClickListener(clickListener)
        etKeyword.addTextChangedListener(SearchKeywordWatcher(this))
        etKeyword.setOnEditorActionListener(SearchGoodsReviewEditorActionListener(this))
        val layoutManager = VirtualLayoutManager(this)
        val delegateAdapter = DelegateAdapter(layoutManager, false)
        // Items get half the width that ScreenUtils.getScreenWidth reports, for example 540 of
        // 1080 pixels.
        adapter = GoodsReviewItemAdapter(this, ScreenUtils.getScreenWidth(this) / 2).apply {
            itemListener = GoodsReviewActionListener(this@SearchGoodsReviewActivity)
            setDataObserver(SearchGoodsReviewCallback(this@SearchGoodsReviewActivity, Ref.ObjectRef<Boolean>().apply { element = true }))
        }
        delegateAdapter.addAdapter(adapter)
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = delegateAdapter
    }

    override fun initData() {
    }

    fun search() {
        if (TextUtils.isEmpty(keyword)) {
            ToastUtils.showToast("请输入您要搜索的关键词")
            return
        }
        (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(etKeyword.windowToken, 0)
        // Requests are 1-based: with page at 0 this asks for page 1, and after one loaded page
        // onLoadMore asks for page 2.
        page = 0
        mPresenter?.publishNote(keyword, 1, itemIds!!)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        mPresenter?.publishNote(keyword, page + 1, itemIds!!)
    }

    override fun showRecommendedDetail(t: RecommendedBean) {
        swipeRefreshView.finishLoadMore()
        val list = t.result ?: arrayListOf()
        // On a fresh search, an empty result shows the empty state and returns early, so page
        // stays 0.
        if (page == 0) {
            adapter?.dataList?.clear()
            if (list.isEmpty()) {
                showEmpty("暂无内容哦", R.drawable.empty_content)
                return
            }
        }
        adapter?.dataList?.addAll(list)
        // Example: a first response of 10 items sets page to 1 and keeps load-more on. A next page
        // of 4 sets page to 2 and turns it off, since fewer than ten items ends paging.
        page++
        swipeRefreshView.setEnableLoadMore(list.size >= 10)
        adapter?.notifyDataSetChanged()
        showSuccess()
    }

    override fun showRecommendedError(t: Throwable) {
        swipeRefreshView.finishLoadMore()
        // A failed later page keeps the results already shown; only a failed first page switches
        // to the network error view.
        if (page == 0) showNetWork()
    }

    override fun showLikeResult(position: Int, t: IntegralBean?) {
        adapter?.notifyItemChanged(position)
        // The row is redrawn, and updateTotal, when present, is passed on to notifyUpdate.
        t?.result?.updateTotal?.let { notifyUpdate(this, it) }
    }

    override fun showLikeError() {
        ToastUtils.showToast("操作失败")
    }
}
