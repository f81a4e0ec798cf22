/*
 * Shows a paged, pull-to-refresh list of posts for one list id, loaded through the presenter's
 * loadDynamics and delivered back through the RecommendedView callbacks. Pull-to-refresh asks for
 * page 1 and load-more asks for pageIndex9 + 1. The result handler then replaces or appends the
 * adapter's data and advances pageIndex9, a counter that both paths share. While pageIndex9 is 0,
 * nothing has loaded yet, so errors and empty results take over the screen. On each host resume,
 * rows whose ids containsPostId matches are marked liked locally and their like count goes up by
 * one.
 */
package com.brasanix.circle.fragment

import com.scwang.smartrefresh.layout.api.RefreshLayout
import android.arch.lifecycle.Lifecycle
import android.arch.lifecycle.LifecycleObserver
import android.arch.lifecycle.LifecycleOwner
import android.arch.lifecycle.OnLifecycleEvent
import android.os.Bundle
import android.text.TextUtils
import com.fensato.www.base.model_circle.CircleBaseFragment
import com.fensato.www.utils.BrasanixHeader
import com.brasanix.mitao.network.net.exception.ServerResponseException
import com.brasanix.circle.R
import com.brasanix.circle.adapter.RecommendedAdapter
import com.brasanix.circle.bean.IntegralBean
import com.brasanix.circle.bean.RecommendedBean
import com.brasanix.circle.model.CirclePostRepository
import com.brasanix.circle.presenter.PostPersonalDetailsPresenter
import com.brasanix.circle.view.RecommendedView
import com.brasanix.circle.other.containsPostId
import com.brasanix.circle.other.notifyUpdate
import com.brasanix.tools.util.ToastUtils
import kotlinx.android.synthetic.main.fragment_recommended.*

/**
 * Description:个人笔记第二级界面
 * 没有头部管理类的个人和他人界面
 */
class PostPersonalDetailsFragment : CircleBaseFragment<CirclePostRepository, RecommendedView, PostPersonalDetailsPresenter>(), com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener, RecommendedView {

    companion object {

        /**
         * Key for the list id; the refresh and load-more handlers read it back with !!, so the
         * fragment must carry this argument, as newInstance provides.
         */
        var listIdKey = "list_id"
            private set

        /**
         * The two flags only set whether refresh and load-more start enabled; load-more is later
         * switched on or off by the size of each page.
         */
        fun newInstance(isRefresh: Boolean = false, isLoadMore: Boolean = false, listId: String): PostPersonalDetailsFragment {
            val args = Bundle()
            args.putBoolean("is_refresh", isRefresh)
            args.putBoolean("is_loadmore", isLoadMore)
            args.putString(listIdKey, listId)
            val fragment = PostPersonalDetailsFragment()
            fragment.arguments = args
            return fragment

        }

    }

    // Pages shown so far: 0 means no page yet, reset on refresh and raised by one per handled
    // page.
    private var pageIndex9 = 0

    internal var position: Int = 0

    internal val refreshHelper = PostShareMenuListener(this)
    internal val adapterListener = PostMenuClickListener(this)

    override fun getLayoutUI(): Int {
        return R.layout.fragment_recommended
    }

    override fun prepareData() {
        showSuccess()
        // Starts the first load, since the refresh layout's listener is this fragment's
        // onRefresh(RefreshLayout).
        swipeRefreshView.autoRefresh()//自动刷新
    }

    override fun onRefresh(isRefreash: Boolean) {
        super.onRefresh(isRefreash)
        // Touches the layout only when its state differs from the requested one, and only once the
        // view exists.
        if (swipeRefreshView != null && swipeRefreshView.isEnableRefresh() != isRefreash) {
            swipeRefreshView.setEnableRefresh(isRefreash)
        }
    }

    override fun initView() {
        super.initView()
        //初始化刷新
        setupRefreshLayout()
        setupLifecycleObserver()
        //初始化公社item列表适配器
        recyclerView.adapter = createAdapter(java.util.ArrayList<RecommendedBean.ResultBean>())
    }

    private fun setupLifecycleObserver() {
        observeHost(object : LifecycleObserver {
            @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
            fun onResume(life: LifecycleOwner) {
                val recyclerView = recyclerView ?: return
                val adapter = recyclerView.adapter as RecommendedAdapter? ?: return
                val list = adapter.recommendedBeans ?: return
                val size = list?.size ?: 0
                var updateSize = 0
                for (index in 0 until size) {
                    // Example: a matched row with isLike "0" and likeCount "4" becomes isLike "1"
                    // and likeCount "5"; rows already liked are left alone, so a second resume
                    // adds nothing.
                    if (list?.get(index) != null && containsPostId(list?.get(index)!!.id)) {
                        //文章里含有当前PostId
                        if (list?.get(index)?.isLike != "1") {
                            //未点赞   更新点赞数量
                            adapter.recommendedBeans?.get(index)?.isLike = ("1")
                            val praiseCount = adapter.recommendedBeans?.get(index)?.likeCount?.toInt()
                            if (praiseCount != null) {
                                adapter.recommendedBeans?.get(index)?.likeCount = (praiseCount + 1).toString()
                            }
                            updateSize++
                        }
                    }
                }
                // Redraws only when at least one row changed.
                if (updateSize > 0) {
                    adapter.notifyDataSetChanged()
                }
            }
        })
    }

    private fun setupRefreshLayout() {
        //设置下拉刷新样式
        val header = BrasanixHeader(context)
        swipeRefreshView.setRefreshHeader(header)
        swipeRefreshView.setHeaderHeight(50.0f)
        swipeRefreshView.setHeaderMaxDragRate(1.5f)
        swipeRefreshView.setOnRefreshLoadMoreListener(this)
        // Without arguments, both refresh and load-more start disabled.
        swipeRefreshView.setEnableRefresh(arguments?.getBoolean("is_refresh") ?: false)
        swipeRefreshView.setEnableLoadMore(arguments?.getBoolean("is_loadmore") ?: false)

    }

    private fun createAdapter(computedList1: java.util.ArrayList<RecommendedBean.ResultBean>): RecommendedAdapter {
        //构造adapter
        val recommendedAdapter = RecommendedAdapter()//建议adapter
        // The adapter begins with an empty list, which handleRecommendedData replaces once the
        // first page arrives.
        recommendedAdapter.recommendedBeans = computedList1
        //是否显示"头像"和"名字"
        recommendedAdapter.showHeadClick = true
        //设置监听回调
        recommendedAdapter.listener = PersonalDetailsItemListener(this)
        return recommendedAdapter
    }

    //下拉刷新，重新加载第一页
    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Resetting to 0 makes the result handler replace the list instead of appending to it.
        pageIndex9 = 0
        mPresenter?.loadDynamics(1, arguments?.getString(listIdKey)!!)
    }

    //加载下一页
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Example: after two pages pageIndex9 is 2, so page 3 is requested.
        mPresenter?.loadDynamics((pageIndex9 + 1), arguments?.getString(listIdKey)!!)
    }

    override fun onRequestStart() {}

    override fun onCollectSuccess(t: com.google.gson.JsonObject?, position: Int) {
        ToastUtils.showToast("收藏成功")
    }

    override fun onRequestEnd() {
    }

    /**
     * 签到成功刷新积分个数
     */
    override fun onIntegralLoaded(position: Int, t: IntegralBean?) {
        val mActivity = this.context ?: return
        if (t != null && t.result != null) {
            // Pushes the updated total to notifyUpdate only when the response carries a result.
            notifyUpdate(mActivity, t.result!!.updateTotal)
        }
    }

    override fun onRequestError(t: Throwable?) {
        handleLoadError(t)
    }

    override fun onRecommendedLoaded(t: RecommendedBean?) {
        handleRecommendedData(t)
    }


    /**
     * 加载数据异常
     */
    private fun handleLoadError(t: Throwable?) {
        // Only before any page has loaded does a failure replace the list with an error view;
        // later failures just stop the spinners.
        if (pageIndex9 == 0) {
            // A server error with a message shows that message on the empty-state view.
            if (t is ServerResponseException) {
                val serverError = t
                if (!TextUtils.isEmpty(serverError.message)) {
                    serverError.message?.let { showNetWork(it, R.drawable.empty_dynamic) }
                } else {
                    showError()
                }
            } else {
                showError()
            }
        }
        swipeRefreshView.finishLoadMore()//隐藏刷新
        swipeRefreshView.finishRefresh()//隐藏加载更多
    }

    /**
     * 加载数据心动列表列表
     */
    private fun handleRecommendedData(t: RecommendedBean?) {
        swipeRefreshView.finishLoadMore()//隐藏刷新
        swipeRefreshView.finishRefresh()//隐藏加载更多
        var computedList: java.util.ArrayList<RecommendedBean.ResultBean>? = t?.result
        // Load-more stays enabled only when the page held at least 10 items; 7 items, or a null
        // result counted as 0, turns it off.
        swipeRefreshView.setEnableLoadMore((if (computedList != null) computedList.size else 0) >= 10)
        //判断是刷新还是加载的是否为第一页
        if (pageIndex9 == 0) {
            // An empty first page shows the empty state and leaves pageIndex9 at 0, so the next
            // result is still handled as a first page.
            if (computedList != null && computedList!!.size > 0) {
                (recyclerView.adapter as RecommendedAdapter).recommendedBeans = computedList
                showSuccess()
                pageIndex9 += 1
            } else {
                showEmpty("暂无内容哦", R.drawable.empty_content)
            }
        } else {//刷新加载第一页以外的其他页
            val dest = (recyclerView.adapter as RecommendedAdapter).recommendedBeans
            if (dest != null) {
                // Appends in place to the list the adapter already holds, keeping earlier pages.
                computedList?.let { dest?.addAll(it) }
            }
            // Advances even when the returned page was null, so the next load-more skips ahead.
            pageIndex9 += 1
        }
        // Redraws after either branch, including the empty-state case.
        recyclerView.adapter!!.notifyDataSetChanged()
    }
    //判断当前的Fragment是否被忽略（一般指 空布局、异常布局、加载成功布局）
    override fun isIgnored(): Boolean {
        // Returns true in every case.
        return true
    }
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
