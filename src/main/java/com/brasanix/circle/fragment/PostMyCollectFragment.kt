/*
 * Shows the user's collected posts in a pull-to-refresh list and handles their loading, error and
 * empty states. prepareData starts an automatic refresh, which calls onRefresh; onRefresh and
 * onLoadMore ask the presenter for a page, and the presenter answers through the CollectView
 * callbacks, which go to showResults or handleError. The shared page counter decides whether a
 * response replaces the list or is appended to it. initView must run before prepareData, because
 * it installs the refresh listener and the adapter that later steps cast and fill.
 */
package com.brasanix.circle.fragment

import android.arch.lifecycle.Lifecycle
import android.arch.lifecycle.LifecycleObserver
import android.arch.lifecycle.LifecycleOwner
import android.arch.lifecycle.OnLifecycleEvent
import android.os.Bundle
import android.text.TextUtils
import com.fensato.www.base.model_circle.CircleBaseFragment
import com.fensato.www.utils.BrasanixHeader
import com.google.gson.JsonObject
import com.brasanix.mitao.network.net.exception.ServerResponseException
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.brasanix.circle.R
import com.brasanix.circle.adapter.RecommendedAdapter
import com.brasanix.circle.bean.IntegralBean
import com.brasanix.circle.bean.RecommendedBean
import com.brasanix.circle.model.CircleTopicRepository
import com.brasanix.circle.presenter.PostMyCollectPresenter
import com.brasanix.circle.view.CollectView
import com.brasanix.circle.other.containsPostId
import com.brasanix.circle.other.notifyUpdate
import com.brasanix.customviews.DownRecyclerView

/**
 * 帖子收藏
 */
class PostMyCollectFragment : CircleBaseFragment<CircleTopicRepository, CollectView, PostMyCollectPresenter>(), OnRefreshLoadMoreListener, CollectView {

    companion object Factory {
        /**
         * Both flags are stored in the arguments and read by setupRefreshLayout; with the
         * defaults, pull-to-refresh and load-more both start disabled.
         */
        fun newInstance(isRefresh: Boolean = false, isLoadMore: Boolean = false): PostMyCollectFragment {
            val args = Bundle()
            args.putBoolean("is_refresh", isRefresh)
            args.putBoolean("is_loadmore", isLoadMore)
            val fragment = PostMyCollectFragment()
            fragment.arguments = args
            return fragment
        }
    }

    var selectedIndex: Int = 0
    /**
     * Holds the number of pages loaded so far. While it is 0, the next successful result replaces
     * the list instead of being appended. Example: a refresh returns 10 items, page becomes 1, and
     * load-more then requests page 2.
     */
    private var page = 0
    val helper = MyCollectShareListener(this)

    override fun getLayoutUI(): Int {
        return R.layout.fragment_recommended
    }

    override fun prepareData() {
        showSuccess()
        // autoRefresh reaches onRefresh through the listener set in setupRefreshLayout, so the
        // first load takes the same path as a manual pull-down.
        getView()!!.findViewById<SmartRefreshLayout>(R.id.swipeRefreshView).autoRefresh()
    }

    override fun initView() {
        super.initView()
        setupRefreshLayout()
        registerResumeListener()
        val recyclerView = getView()!!.findViewById<DownRecyclerView>(R.id.recyclerView)
        // The adapter starts with an empty list, so the resume observer and showResults always
        // find a RecommendedAdapter to cast and fill.
        recyclerView.adapter = createAdapter(ArrayList())
    }

    private fun registerResumeListener() {
        observeHost(object : LifecycleObserver {
            @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
            fun onResume(life: LifecycleOwner) {
                // Safe calls are used because the host can resume after this fragment's view is
                // gone.
                val recyclerView = getView()?.findViewById<DownRecyclerView>(R.id.recyclerView)
                if (recyclerView != null) {
                    val adapter = (recyclerView.adapter ?: return) as RecommendedAdapter
                    val noteBeans = adapter.recommendedBeans ?: return
                    var updateCount = 0
                    (0 until noteBeans.size).forEach {
                        // Each item whose id passes containsPostId and is not yet marked "1" gets
                        // isLike "1" and one more like; for example, likeCount "4" becomes "5".
                        // Skipping items already at "1" stops repeated resumes from counting the
                        // same like twice.
                        if (noteBeans[it] != null && containsPostId(noteBeans[it]!!.id) && noteBeans[it]?.isLike != "1") {
                            adapter.recommendedBeans?.get(it)?.isLike = "1"
                            val likeCount = adapter.recommendedBeans?.get(it)?.likeCount?.toInt()
                            if (likeCount != null) {
                                adapter.recommendedBeans?.get(it)?.likeCount = (likeCount + 1).toString()
                            }
                            updateCount++
                        }
                    }

                    // The list is redrawn only when at least one item changed.
                    if (updateCount > 0) {
                        adapter.notifyDataSetChanged()
                    }
                }
            }
        })
    }

    private fun setupRefreshLayout() {
        val header = BrasanixHeader(context)
        getView()!!.findViewById<SmartRefreshLayout>(R.id.swipeRefreshView).setRefreshHeader(header)
        getView()!!.findViewById<SmartRefreshLayout>(R.id.swipeRefreshView).setHeaderHeight(50f)
        getView()!!.findViewById<SmartRefreshLayout>(R.id.swipeRefreshView).setHeaderMaxDragRate(1.5f)
        getView()!!.findViewById<SmartRefreshLayout>(R.id.swipeRefreshView).setOnRefreshLoadMoreListener(this)
        // With no arguments, or a missing key, refresh and load-more stay disabled.
        getView()!!.findViewById<SmartRefreshLayout>(R.id.swipeRefreshView).setEnableRefresh(arguments?.getBoolean("is_refresh") ?: false)
        getView()!!.findViewById<SmartRefreshLayout>(R.id.swipeRefreshView).setEnableLoadMore(arguments?.getBoolean("is_loadmore") ?: false)
    }

    private fun createAdapter(post: ArrayList<RecommendedBean.ResultBean>): RecommendedAdapter {
        val recommendedAdapter = RecommendedAdapter()
        recommendedAdapter.recommendedBeans = post
        recommendedAdapter.listener = PostCollectItemListener(this)
        return recommendedAdapter
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        page = 0
        // page is reset before the request so the response is handled as a first page and replaces
        // the list; the page number sent to the presenter starts at 1.
        mPresenter?.loadCollections(1)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // After two pages have loaded, this requests page 3.
        mPresenter?.loadCollections(page + 1)
    }

    override fun onCancelCollectFailed(){

    }
    /**
     * Removes the row at the position the presenter passes back, then redraws the whole list.
     */
    override fun onCancelCollectSuccess(item: JsonObject?, position: Int) {
        val recyclerView = getView()?.findViewById<DownRecyclerView>(R.id.recyclerView)
        (recyclerView!!.adapter as RecommendedAdapter).recommendedBeans?.removeAt(position)
        getView()!!.findViewById<DownRecyclerView>(R.id.recyclerView).adapter!!.notifyDataSetChanged()
    }

    override fun onIntegralFailed() {

    }

    override fun onIntegralSuccess(position: Int, t: IntegralBean?) {
        // notifyUpdate runs only when the result carries updateTotal and the fragment still has a
        // context.
        t?.result?.updateTotal?.let { total -> context?.let { notifyUpdate(it, total) } }
    }

    override fun onCollectListFailed(t: Throwable?) {
        handleError(t)
    }

    override fun onCollectListSuccess(t: RecommendedBean?) {
        showResults(t)
    }

    private fun handleError(t: Throwable?) {
        // A server error with a message on the first page shows that message. It then destroys the
        // presenter.
        if (page == 0) {
            if (t is ServerResponseException) {
                if (!TextUtils.isEmpty(t.message)) {
                    t.message?.let {
                        showNetWork(it, R.drawable.empty_dynamic)
                    }
                } else {
                    showError()
                }
                mPresenter?.onDestroy()
            } else {
                // Other failures on the first page show the generic error. Failures on later pages
                // keep the current list and only stop the loading indicators.
                showError()
            }
        }
        // Both indicators are finished on every error path, so neither spinner stays visible.
        getView()!!.findViewById<SmartRefreshLayout>(R.id.swipeRefreshView).finishLoadMore()
        getView()!!.findViewById<SmartRefreshLayout>(R.id.swipeRefreshView).finishRefresh()
    }

    private fun showResults(t: RecommendedBean?) {
        getView()!!.findViewById<SmartRefreshLayout>(R.id.swipeRefreshView).finishLoadMore()
        getView()!!.findViewById<SmartRefreshLayout>(R.id.swipeRefreshView).finishRefresh()
        val recommendedBeans: ArrayList<RecommendedBean.ResultBean>? = t?.result
        // Load-more stays enabled only when this response holds 10 or more items; fewer items, for
        // example 7, are taken to mean the last page.
        getView()!!.findViewById<SmartRefreshLayout>(R.id.swipeRefreshView).setEnableLoadMore((recommendedBeans?.size
                ?: 0) >= 10)
        if (page == 0) {
            // An empty or null first page shows the empty state and leaves page at 0.
            if (recommendedBeans != null && recommendedBeans.size > 0) {
                val recyclerView = getView()?.findViewById<DownRecyclerView>(R.id.recyclerView)
                var adapter = recyclerView!!.adapter as RecommendedAdapter
                adapter.recommendedBeans = recommendedBeans
                showSuccess()
                page += 1
            } else {
                showEmpty("暂无收藏", R.drawable.empty_collection)
            }
        } else {
            // Later pages are added to the end of the list.
            getView()!!.findViewById<DownRecyclerView>(R.id.recyclerView).adapter.apply {
                recommendedBeans?.let { (this as RecommendedAdapter).recommendedBeans?.addAll(it) }
            }
            page += 1
        }
        // The list is redrawn on every path, including when the empty state is shown.
        getView()!!.findViewById<DownRecyclerView>(R.id.recyclerView).adapter!!.notifyDataSetChanged()
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }
}
