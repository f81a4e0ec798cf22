/*
 * Shows a paged two-column list inside a pull-to-refresh layout and fills it from the presenter.
 * prepareData, onRefresh and onLoadMore all go through loadPage, which sends the shared page
 * counter. The presenter answers through onRecommendedLoaded or onLoadError. Both end the refresh
 * and load-more animations, and page decides whether the list is replaced or extended. The item
 * listener, the data observer and the scroll-to-top listener are all built from this fragment in
 * initView, so the views and the adapter must exist before they are used.
 */
package com.brasanix.circle.fragment

import android.os.Bundle
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.StaggeredGridLayoutManager
import android.text.TextUtils
import android.view.View
import com.brasanix.circle.R
import com.brasanix.circle.adapter.GoodsReviewItemAdapter
import com.brasanix.circle.bean.IntegralBean
import com.brasanix.circle.bean.RecommendedBean
import com.brasanix.circle.model.IntegralRecommendRepository
import com.brasanix.circle.other.notifyUpdate
import com.brasanix.circle.presenter.GoodsReviewItemPresenter
import com.brasanix.circle.view.NoteView
import com.brasanix.mitao.network.net.exception.ServerResponseException
import com.brasanix.tools.util.DensityUtils
import com.brasanix.tools.util.ScreenUtils
import com.fensato.www.base.model_circle.CircleBaseFragment
import com.fensato.www.utils.BrasanixHeader
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import kotlinx.android.synthetic.main.fragment_goods_review_item.*
import kotlin.jvm.internal.Ref

/**
 * One channel of the goods reviews: the reviews of the module in emptyMessage, sorted by pageIndex and
 * filtered by the channel in contentTag (the screen sets all three), in two columns, ten a page.
 */
class GoodsReviewItemFragment : CircleBaseFragment<IntegralRecommendRepository, NoteView, GoodsReviewItemPresenter>(), NoteView, OnRefreshLoadMoreListener {

    companion object {
        /**
         * With the defaults, pull-to-refresh is off. The flags go into the arguments bundle under
         * "is_refresh" and "is_loadmore".
         */
        fun newInstance(isRefresh: Boolean = false, isLoadMore: Boolean = false): GoodsReviewItemFragment {
            val args = Bundle()
            args.putBoolean("is_refresh", isRefresh)
            args.putBoolean("is_loadmore", isLoadMore)
            val fragment = GoodsReviewItemFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Stays null until initView builds it, so every use goes through a safe call.
     */
    var adapter: GoodsReviewItemAdapter? = null
        private set
    /** The points update a share reports, read and cleared by the share callbacks. */
    var position = 0
    /**
     * The next page to request, starting at 1. It advances only after a response with a non-null
     * result, so a failed load-more asks for the same page again.
     */
    private var page = 1

    override fun getLayoutUI() = R.layout.fragment_goods_review_item

    override fun initView() {
        super.initView()
        smartRefreshLayout.setRefreshHeader(BrasanixHeader(context))
        smartRefreshLayout.setHeaderHeight(50f)
        smartRefreshLayout.setHeaderMaxDragRate(1.5f)
        smartRefreshLayout.setOnRefreshLoadMoreListener(this)
        // If the arguments or the key are missing, refresh stays off.
        smartRefreshLayout.setEnableRefresh(arguments?.getBoolean("is_refresh") ?: false)

        recyclerView.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        // Each column gets half the screen width after 30dp of margins is taken off. For example,
        // a 1080px screen at density 3 gives (1080 - 90) / 2 = 495px.
        val itemWidth = (ScreenUtils.getScreenWidth(context) - DensityUtils.dp2px(context, 30f)) / 2
        adapter = GoodsReviewItemAdapter(context!!, itemWidth).apply {
            itemListener = GoodsReviewItemListener(this@GoodsReviewItemFragment)
            setDataObserver(GoodsReviewDataObserver(this@GoodsReviewItemFragment, Ref.ObjectRef()))
        }
        recyclerView.adapter = adapter

        // Sums the list's scroll in a view that is never shown; the button shows past one screen.
        val scrolled = View(context)
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                scrolled.scrollBy(0, dy)
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Visibility changes only when scrolling stops, by comparing the summed dy
                    // with one screen height in pixels.
                    ivSlidingTop.visibility = if (scrolled.scrollY > ScreenUtils.getScreenHeight(context)) View.VISIBLE else View.GONE
                }
            }
        })
        // The listener gets the same hidden view that holds the scroll total.
        ivSlidingTop.setOnClickListener(ScrollToTopClickListener(this, Ref.ObjectRef<View?>().apply { element = scrolled }))
    }

    override fun prepareData() {
        showLoading()
        // Starting again at page 1 makes the response replace the list instead of adding to it.
        page = 1
        loadPage()
    }

    private fun loadPage() {
        mPresenter?.loadNoteList(emptyMessage, pageIndex, contentTag, page)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Unlike prepareData, this skips showLoading, so the current list stays visible until the
        // response arrives.
        page = 1
        loadPage()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // page already points past the last page loaded, so this asks for the next one.
        loadPage()
    }

    override fun onRecommendedLoaded(t: RecommendedBean?) {
        smartRefreshLayout.finishRefresh()
        smartRefreshLayout.finishLoadMore()
        val result = t?.result
        // A result shorter than ten items turns load-more off. For example, 7 results disable it
        // and 10 keep it on. A null response counts as 0.
        smartRefreshLayout.setEnableLoadMore((result?.size ?: 0) >= 10)
        // A first-page response clears the old items first. An empty or null result then shows the
        // empty state and returns without advancing page.
        if (page == 1) {
            adapter?.dataList?.clear()
            if (result == null || result.isEmpty()) {
                adapter?.notifyDataSetChanged()
                showEmpty("暂无内容哦", R.drawable.empty_content)
                return
            }
            showSuccess()
        }
        // A non-null but empty later page still advances page, though load-more is already
        // disabled above.
        if (result != null) {
            adapter?.dataList?.addAll(result)
            page++
        }
        adapter?.notifyDataSetChanged()
    }

    override fun onLoadError(t: Throwable?) {
        smartRefreshLayout.finishRefresh()
        smartRefreshLayout.finishLoadMore()
        // On later pages an error leaves the list as it is and shows nothing. Only a first-page
        // failure replaces the content: with the server's message when there is one, otherwise
        // with the generic error.
        if (page == 1) {
            if (t is ServerResponseException && !TextUtils.isEmpty(t.message)) {
                showNetWork(t.message!!, R.drawable.empty_dynamic)
            } else {
                showError()
            }
        }
    }

    override fun onIntegralUpdated(position: Int, t: IntegralBean?) {
        // notifyUpdate runs only when updateTotal is non-null and a context is attached.
        t?.result?.updateTotal?.let { total -> context?.let { notifyUpdate(it, total) } }
    }

    override fun isIgnored() = true
}
