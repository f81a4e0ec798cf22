/*
 * Shows a paged list of announcements for the circle whose list id is passed to newInstance. The
 * presenter loads and changes the data, and reports back through the view callbacks. onRefresh
 * resets pageNum to 0 and asks for page 1, and onLoadMore asks for pageNum + 1. handleResult and
 * handleError then use pageNum to tell a first-page load from an appended page. The adapter's
 * recommendedBeans list is the state shared by loading, deleting, cancelling and the resume-time
 * like update. initView has to install the adapter first, because every later callback casts
 * recyclerView.adapter to RecommendedAdapter.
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
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.brasanix.circle.R
import com.brasanix.circle.adapter.RecommendedAdapter
import com.brasanix.circle.bean.IntegralBean
import com.brasanix.circle.bean.RecommendedBean
import com.brasanix.circle.model.IntegralRepository
import com.brasanix.circle.presenter.PostAnnouncementManagePresenter
import com.brasanix.circle.view.PostAnnouncementManageView
import com.brasanix.circle.other.containsPostId
import com.brasanix.circle.other.notifyUpdate
import com.brasanix.tools.util.ToastUtils
import kotlinx.android.synthetic.main.fragment_recommended.*

/**
 * 发布公告（圈主进行管理）
 */
class PostAnnouncementManageFragment : CircleBaseFragment<IntegralRepository, PostAnnouncementManageView, PostAnnouncementManagePresenter>(), OnRefreshLoadMoreListener, PostAnnouncementManageView {
    // Counts pages loaded so far. While it is 0, the next result replaces the list. After the
    // first page arrives it becomes 1, so load-more asks for page 2.
    private var pageNum = 0//已加载的页数
    var index = 0
    val listHelper = PostAnnouncementShareListener(this)

    /**
     * 初始化
     */
    companion object {
        // Holds the key for the list id. onRefresh and onLoadMore read this argument with !!, so
        // the fragment must be built through newInstance with a list id.
        private var listIdArgKey = "list_id"

        fun getListIdKey():String{
            return listIdArgKey
        }
        /**
         * @param isRefresh 是否可以刷新更多操作
         * @param isLoadMore 是否允许上拉加载
         * @param netType 网络类型
         */
        fun newInstance(isRefresh: Boolean = false, isLoadMore: Boolean = false, netType: String = "",listId:String): PostAnnouncementManageFragment {
            // initRefreshLayout reads these keys back to turn pull-to-refresh and load-more on or
            // off, so the strings in both places must match.
            val args = Bundle().apply {
                putBoolean("is_refresh", isRefresh)
                putBoolean("is_loadmore", isLoadMore)
                putString(getListIdKey(), listId)
            }
            return PostAnnouncementManageFragment().apply {
                arguments = args
            }
        }
    }

    override fun isIgnored(): Boolean {
        return true
    }

    /**
     * 填充视图
     */
    override fun getLayoutUI(): Int = R.layout.fragment_recommended

    /**
     * 准备加载数据
     */
    override fun prepareData() {
        showLoading()
        // Passes the refresh view only because the listener needs one. onRefresh ignores it and
        // restarts at page 1.
        onRefresh(swipeRefreshView)
    }

    /**
     * 初始化视图
     */
    override fun initView() {
        super.initView()
        initRefreshLayout()
        registerResumeListener()
        recyclerView.adapter = createAdapter(arrayListOf())
    }

    /**
     * 在resume时进行检测是否需要更新点赞数据
     *  为支持Fragment 检测到ON_RESUME 即更新点赞
     */
    private fun registerResumeListener() {
        observeHost(object : LifecycleObserver {
            @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
            fun onResume(life: LifecycleOwner) {

                // Counts the items changed in this pass, so the adapter is redrawn once, and only
                // when at least one item changed.
                var countFlag = 0
                recyclerView?.let {
                    // Leaves the observer when no adapter is installed yet.
                    val adapter = (it.adapter ?: return) as RecommendedAdapter
                    adapter.recommendedBeans?.let { list ->


                        list.indices.forEach { i ->
                            val postBean = list[i]
                            postBean?.let {
                                // An item whose id containsPostId accepts, and that is not yet
                                // marked liked ("1"), is marked liked and its likeCount goes up by
                                // one, so "7" becomes "8". A null likeCount leaves the count
                                // unchanged.
                                if (containsPostId(it.id)) {
                                    if (list[i]?.isLike != "1") {
                                        adapter.recommendedBeans?.get(i)?.isLike = "1"
                                        //点赞数更新
                                        val likeCount = adapter.recommendedBeans?.get(i)?.likeCount?.toInt()
                                        if (likeCount != null) {
                                            adapter.recommendedBeans?.get(i)?.likeCount = (likeCount + 1).toString()
                                        }

                                        countFlag += 1;
                                    }
                                }
                            }

                        }
                    }
                    if (countFlag > 0) {
                        adapter.notifyDataSetChanged()
                    }


                }

            }
        })
    }

    /**
     * 初始化刷新模块
     */
    private fun initRefreshLayout() {
        val refreshHeader = BrasanixHeader(context)
        swipeRefreshView.run {
            setRefreshHeader(refreshHeader)
            setHeaderHeight(50f)
            setDragRate(1.5f)  //刷新阻尼设置
            setOnRefreshLoadMoreListener(this@PostAnnouncementManageFragment) //刷新监听
            // When the arguments are missing, refresh and load-more both stay off.
            setEnableRefresh(arguments?.getBoolean("is_refresh") ?: false)
            setEnableLoadMore(arguments?.getBoolean("is_loadmore") ?: false)
        }
    }

    /**
     * 创建列表适配器，并声明列表点击监听
     */
    private fun createAdapter(postBeans: ArrayList<RecommendedBean.ResultBean>): RecommendedAdapter = RecommendedAdapter().also {
        it.recommendedBeans = postBeans
        it.listener = RecommendedItemListener4(this)
    }


    /**
     * 刷新加载监听
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        pageNum = 0
        // Server pages start at 1. pageNum stays 0 until handleResult runs, so this result
        // replaces the list instead of being appended.
        mPresenter?.loadPosts(1, arguments?.getString(listIdArgKey)!!)
    }

    /**
     * 上拉加载监听
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        mPresenter?.loadPosts(pageNum + 1, arguments?.getString(listIdArgKey)!!)
    }

    override fun onOperationFailed(tag: Int) {

    }

    // After an announcement is cancelled, removes the item at position from the adapter list and
    // redraws the list. Once the list is empty, prepareData reloads from the first page.
    override fun onOperationSuccess(t: IntegralBean?, position: Int, tag: Int) {
        ToastUtils.showToast("取消公告成功")
         var temp: MutableList<RecommendedBean.ResultBean> ?= (recyclerView.adapter as RecommendedAdapter).recommendedBeans
        val  mSize = temp?.size!!
        if (mSize > 0) {
            (recyclerView.adapter as RecommendedAdapter).recommendedBeans?.removeAt(position)
            recyclerView.adapter!!.notifyDataSetChanged()

        }
        if (temp?.size!!  <= 0) {
            prepareData()
        }
    }

    override fun onDeleteFailed() {

    }

    // Removes the deleted item at position and redraws the list. When nothing is left, it reloads
    // through prepareData so the empty view or fresh data appears.
    override fun onDeleteSuccess(t: JsonObject?, position: Int) {
        (recyclerView.adapter as RecommendedAdapter).recommendedBeans?.removeAt(position)
        recyclerView.adapter!!.notifyDataSetChanged()
        if ((recyclerView.adapter as RecommendedAdapter).recommendedBeans?.size!! <= 0) {
            prepareData()
        }
    }

    override fun onIntegralFailed() {

    }

    override fun onIntegralSuccess(position: Int, t: IntegralBean?) {
        // Calls notifyUpdate only when both the returned updateTotal and the context are non-null.
        // Otherwise nothing happens.
        t?.result?.updateTotal?.let { context?.let { it1 -> notifyUpdate(it1, it) } }

    }

    override fun onLoadPostsFailed(t: Throwable?) {
        handleError(t)
    }

    override fun onLoadPostsSuccess(t: RecommendedBean?) {
        handleResult(t)
    }

    /**
     * 错误处理
     */
    private fun handleError(t: Throwable?) {
        // Only a failure while no page is loaded replaces the screen with an error view. A failed
        // load-more keeps the items already shown.
        if (pageNum == 0) {
            if (t is ServerResponseException) {
                if (!TextUtils.isEmpty(t.message)) {
                    t.message?.let { showNetWork(it, R.drawable.empty_dynamic) }
                } else {
                    showError()
                }
                // A server error on the first page shows its message, then the spinners stop
                // below.
            } else {
                showError()
            }
        }
        swipeRefreshView.finishLoadMore()
        swipeRefreshView.finishRefresh()
    }

    /**
     * 结果加载处理
     */
    private fun handleResult(t: RecommendedBean?) {
        swipeRefreshView.finishLoadMore()
        swipeRefreshView.finishRefresh()
        val recommendedBeans = t?.result
        // Load-more stays on only when this page returned at least 10 items. A page of 7 items
        // turns it off, and a null result counts as 0.
        swipeRefreshView.setEnableLoadMore((recommendedBeans?.size ?: 0) >= 10)
        // On the first page, a non-empty result replaces the adapter list and sets pageNum to 1.
        // An empty result shows the empty view and leaves pageNum at 0, so the next result is
        // still treated as the first page.
        if (pageNum == 0) {
            if (recommendedBeans != null && recommendedBeans.size > 0) {
                (recyclerView.adapter as RecommendedAdapter).recommendedBeans = recommendedBeans
                showSuccess()
                pageNum++
            } else {
                showEmpty("暂无公告", R.drawable.empty_announcement)
            }
        } else {
            // A null page appends nothing, but pageNum still advances.
            recommendedBeans?.let { (recyclerView.adapter as RecommendedAdapter).recommendedBeans?.addAll(it) }
            pageNum++
        }
        // Runs on every branch, including the empty one, so the list always matches the adapter
        // data.
        recyclerView.adapter!!.notifyDataSetChanged()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


}
