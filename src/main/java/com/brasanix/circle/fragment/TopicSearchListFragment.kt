/*
 * Shows paged topic search results for a keyword, either across everything ("global") or inside
 * one circle ("limit_circle"), in a refresh layout around a recycler view. The keyword arrives
 * through setContent. Once prepareData has marked the view ready, each new keyword calls the
 * presenter's onDestroy, shows loading and requests page 1. Load-more requests page pageNum + 1.
 * The presenter answers through showSearchResult or showError. Both stop the refresh animations; a
 * result then replaces or appends the adapter's rows and advances pageNum, while an error on the
 * first page shows an error state.
 */
package com.brasanix.circle.fragment

import android.os.Bundle
import android.text.TextUtils
import com.fensato.www.base.model_circle.CircleBaseFragment
import com.fensato.www.utils.BrasanixHeader
import com.brasanix.mitao.network.net.exception.ServerResponseException
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.brasanix.circle.R
import com.brasanix.circle.adapter.TopicSearchListAdapter
import com.brasanix.circle.bean.TopicSearchListBean
import com.brasanix.circle.model.TopicSearchRepository
import com.brasanix.circle.presenter.TopicSearchPresenter
import com.brasanix.circle.view.TopicSearchView
import kotlinx.android.synthetic.main.fragment_circle_list.*

class TopicSearchListFragment : CircleBaseFragment<TopicSearchRepository, TopicSearchView, TopicSearchPresenter>(), OnRefreshLoadMoreListener, TopicSearchView {

    // Stays false until prepareData runs. Until then setContent only records the keyword, and
    // prepareData starts that search itself.
    private var isViewReady = false
    // Counts the pages shown so far, and 0 means the next reply replaces the list. Example: after
    // two successful replies it is 2, and load-more asks for page 3.
    private var pageNum = 0
    // Only "global" and "limit_circle" start a search; any other value makes refresh and load-more
    // do nothing.
    private var netType = "global"
    private var keyword = ""

    companion object {
        /**
         * Every flag defaults to off, so a fragment made with no arguments can neither refresh nor
         * load more.
         */
        fun newInstance(netType: String = "", isRefresh: Boolean = false, isLoadMore: Boolean = false, circleId: String= "") =
            TopicSearchListFragment().apply {
                arguments = Bundle().apply {
                    putBoolean("is_refresh", isRefresh)
                    putBoolean("is_loadmore", isLoadMore)
                    putString("circle_id", circleId)
                    // An empty netType is left out of the bundle, so prepareData falls back to
                    // "global".
                    if (!TextUtils.isEmpty(netType)) {
                        putString("net_type", netType)
                    }
                }
            }
    }

    override fun getLayoutUI(): Int = R.layout.fragment_circle_list

    override fun prepareData() {
        netType = arguments?.getString("net_type") ?: "global"
        // A keyword that arrived before the view was ready is searched here; an empty keyword
        // waits for the next setContent.
        if (!TextUtils.isEmpty(keyword)) {
            mPresenter?.onDestroy()
            showLoading()
            onRefresh(swipeRefreshView)
        }
        isViewReady = true
    }

    override fun setContent(content: String) {
        super.setContent(content)
        // Repeating the current keyword returns at once, so the list is not reloaded for the same
        // text.
        if (content == keyword) {
            return
        }
        keyword = content
        // Before prepareData has run, the keyword is only stored, because prepareData searches it
        // later.
        if (!isViewReady) {
            return
        }
        mPresenter?.onDestroy()
        showLoading()
        onRefresh(swipeRefreshView)
    }

    override fun initView() {
        super.initView()
        initRefreshLayout()
        initRecyclerView()
    }

    /**
     * 初始化上拉下拉刷新
     */
    private fun initRefreshLayout() {
        val headers = BrasanixHeader(context)
        swipeRefreshView.setRefreshHeader(headers)
        swipeRefreshView.setHeaderHeight(50f)
        swipeRefreshView.setHeaderMaxDragRate(1.5f)
        swipeRefreshView.setOnRefreshLoadMoreListener(this)
        // These arguments set the starting state only; handleResult switches load-more again after
        // each reply.
        swipeRefreshView.setEnableRefresh(arguments?.getBoolean("is_refresh") ?: false)
        swipeRefreshView.setEnableLoadMore(arguments?.getBoolean("is_loadmore") ?: false)
    }

    /**
     * 初始化列表
     */
    private fun initRecyclerView() {
        // The adapter starts with an empty list, which handleResult later replaces or extends.
        listRecyclerView.adapter = createAdapter(java.util.ArrayList())
    }

    /**
     * 创建Adapter
     */
    private fun createAdapter(beans: java.util.ArrayList<TopicSearchListBean.ResultBean>): TopicSearchListAdapter {
        val adapter = TopicSearchListAdapter(beans)
        adapter.setTag2(javaClass.name)
        // Row taps go to a TopicSearchItemClickListener that holds this fragment.
        adapter.listener = TopicSearchItemClickListener(this@TopicSearchListFragment)
        return adapter
    }

    //刷新列表
    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Resetting pageNum makes the coming reply replace the list instead of appending to it.
        pageNum = 0
        when(netType) {
            "global" -> mPresenter?.searchTopics(1, keyword)
            "limit_circle" -> {
                // The circle search also passes circle_id, or an empty string if it is absent.
                // arguments!! relies on newInstance having set a bundle.
                mPresenter?.searchTopics(1, keyword, arguments!!.getString("circle_id",""))
            }
        }
    }

    //加载更多
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // pageNum moves only after a successful reply, so a failed load-more asks for the same
        // page again.
        when(netType) {
            "global" -> mPresenter?.searchTopics(pageNum + 1, keyword)
            "limit_circle" -> {
                mPresenter?.searchTopics(pageNum + 1, keyword, arguments!!.getString("circle_id",""))
            }
        }
    }

    override fun showError(t: Throwable?) {
        handleError(t)
    }

    override fun showSearchResult(t: TopicSearchListBean) {
        handleResult(t)
    }

    /**
     * 状态码错误返回信息
     */
    private fun handleError(t: Throwable?) {
        swipeRefreshView.finishRefresh()
        swipeRefreshView.finishLoadMore()
        // On later pages an error only stops the animations and keeps the rows already shown.
        if (pageNum == 0) {
            if (t is ServerResponseException) {
                if (!TextUtils.isEmpty(t.message)) {
                    // A server error that carries a message shows that message with the
                    // empty-dynamic image; one without a message gets the plain error view.
                    t.message?.let { showNetWork(it, R.drawable.empty_dynamic) }
                } else {
                    showError()
                }
                mPresenter?.onDestroy()
            } else {
                showError()
            }
        }
    }

    /**
     * 返回数据
     */
    private fun handleResult(t: TopicSearchListBean?) {

        swipeRefreshView.finishRefresh()
        swipeRefreshView.finishLoadMore()

        val data = t?.result
        // Load-more stays on only while a reply holds at least 10 rows: 10 rows keep it on, while
        // 7 rows or a null result turn it off.
        swipeRefreshView.setEnableLoadMore((data?.size ?: 0) >= 10)
        // An empty first page returns before pageNum moves, so the next request is page 1 again.
        if (pageNum == 0) {
            if (data == null || data.size <= 0) {
                showEmpty("搜索结果为空", R.drawable.empty_search_content)
                return
            } else {
                (listRecyclerView.adapter as TopicSearchListAdapter).beans = data
            }
        } else {
            // Later pages are added to the adapter's current list. A null result adds nothing but
            // still advances pageNum.
            data?.let { (listRecyclerView.adapter as TopicSearchListAdapter).beans.addAll(it) }
        }
        showSuccess()
        // One full refresh of the adapter covers both the replaced list and the appended one.
        listRecyclerView.adapter!!.notifyDataSetChanged()
        pageNum ++
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
