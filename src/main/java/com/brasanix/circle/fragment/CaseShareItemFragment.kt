/*
 * Shows a paged list of posts in a RecyclerView inside a pull-to-refresh layout, first from a
 * cached JSON list and then from the presenter's category query. Each query carries the shared
 * `page` counter: refresh, login and prepareData reset it to 1, load-more raises it, and a failed
 * later page lowers it again. The presenter answers through the NoteView callbacks, which replace
 * or append the adapter's items. The item list mixes post beans with, at index 2, a nested list of
 * user beans whose follow flags are kept in step through RefreshFollowEvent. initView must run
 * before any load, because it builds the adapter and registers with EventBus, and onDestroy
 * unregisters.
 */
package com.brasanix.circle.fragment

import kotlin.jvm.internal.Ref
import android.arch.lifecycle.Lifecycle
import android.arch.lifecycle.LifecycleObserver
import android.arch.lifecycle.LifecycleOwner
import android.arch.lifecycle.OnLifecycleEvent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.util.Log
import android.view.View
import com.alibaba.fastjson.JSON
import com.fensato.www.base.model_circle.CircleBaseFragment
import com.fensato.www.eventbus.BlackListEvent
import com.fensato.www.eventbus.LoginMessage
import com.fensato.www.eventbus.RefreshFollowEvent
import com.fensato.www.utils.BrasanixHeader
import com.google.gson.JsonObject
import com.brasanix.mitao.network.net.exception.ServerResponseException
import com.miteria.common.utils.LogUtils
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.brasanix.circle.R
import com.brasanix.circle.adapter.PostRecommendedItemAdapter
import com.brasanix.circle.bean.CommendListBean
import com.brasanix.circle.bean.IntegralBean
import com.brasanix.circle.bean.RecommendedBean
import com.brasanix.circle.model.CircleDetailRepository
import com.brasanix.circle.presenter.CaseShareItemPresenter
import com.brasanix.circle.view.NoteView
import com.brasanix.circle.other.containsPostId
import com.brasanix.circle.other.notifyUpdate
import com.brasanix.config.RecommendConfig
import com.brasanix.tools.util.ScreenUtils
import com.brasanix.tools.util.ToastUtils
import kotlinx.android.synthetic.main.fragment_item_case_share.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CaseShareItemFragment : CircleBaseFragment<CircleDetailRepository, NoteView, CaseShareItemPresenter>(), NoteView, OnRefreshLoadMoreListener {

    /**
     * Built only in loadCachedData; its items list holds RecommendedBean.ResultBean posts and may
     * hold a List of CommendListBean.ResultBean rows, so readers check types or cast.
     */
    var adapter: PostRecommendedItemAdapter? = null
        private set
    var pendingPosition = 0
    /** 当前页码 */
    private var page = 1
    var helper = CaseShareMenuListener(this)
    /**
     * Set false in loadCachedData when there is no cache, so the first prepareData shows a loading
     * state instead of the cached items.
     */
    private var firstLoad=true
    override fun getLayoutUI(): Int {
        return R.layout.fragment_item_case_share
    }
    /**
     * EventBus throws if the same subscriber registers twice, so registration is guarded in case
     * the view is built again.
     */
    override fun initView() {
        super.initView()

        initRefreshLayout()
        initLayoutManager()
        initListeners()
        loadCachedData()
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }


    private fun initLayoutManager() {
        val linearLayoutManager = LinearLayoutManager(context!!)
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        recyclerView.layoutManager = linearLayoutManager
    }

    private fun initRefreshLayout() {
        smartRefreshLayout.setRefreshHeader(BrasanixHeader(context))
        smartRefreshLayout.setHeaderHeight(50f)
        // Allows the header to be dragged to 1.5 times its 50 height.
        smartRefreshLayout.setHeaderMaxDragRate(1.5f)

        smartRefreshLayout.setOnRefreshLoadMoreListener(this)
    }

    private fun initListeners() {

        // On each host resume, marks as liked every post whose id containsPostId reports and that
        // is not yet liked, adding one to a numeric likeCount; for example "7" becomes "8", and a
        // null likeCount leaves only isLike changed.
        observeHost(object : LifecycleObserver {
            @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
            fun onResume(life: LifecycleOwner) {
                if (adapter == null || adapter!!.items == null)
                    return
                var size = adapter!!.items!!.size
                var count = 0
                var item: Any?
                var praiseCount: Int?
                for (i in 0 until size) {
                    item = adapter!!.items!![i]
                    if (item is RecommendedBean.ResultBean) {
                        if (containsPostId(item.id) && item.isLike != "1") {

                            (adapter!!.items!![i] as RecommendedBean.ResultBean).isLike = "1"
                            praiseCount = if ((adapter!!.items!![i] as RecommendedBean.ResultBean).likeCount != null)
                                Integer.parseInt((adapter!!.items!![i] as RecommendedBean.ResultBean).likeCount)
                            else
                                null
                            if (praiseCount != null)
                                (adapter!!.items!![i] as RecommendedBean.ResultBean).likeCount = (praiseCount + 1).toString()

                            count++
                        }
                    }
                }
                // Redraws the list only when at least one post changed.
                if (count > 0) {
                    adapter!!.notifyDataSetChanged()
                }

            }
        })
        //回滚顶部按钮逻辑
        val calculateHeightView = View(context)
        // The hidden view is never laid out; scrolling it by each dy makes its scrollY a running
        // total of the list's vertical offset.
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView!!, dx, dy)

                calculateHeightView.scrollBy(0, dy)
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView!!, newState)

                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Checked only when scrolling stops: the back-to-top icon shows once the
                    // offset exceeds one screen height, for example 2000 against a 1920 screen.
                    icoSlidingTop.visibility = if (calculateHeightView.scrollY > ScreenUtils.getScreenHeight(context)) View.VISIBLE else View.GONE
                }
            }
        })
        // The click listener receives the same tracking view as the scroll listener.
        icoSlidingTop.setOnClickListener(CaseShareItemScrollToTopClickListener(this, Ref.ObjectRef<View>().apply { element = calculateHeightView }))
    }

    /**
     * Assumes index 2 holds the recommended-user list: the first user whose userId matches takes
     * the new follow flag, the list's first element gets isInit cleared, and only that row is
     * redrawn.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshFollowEvent(follow: RefreshFollowEvent) {
        var result: List<CommendListBean.ResultBean>?
        if (adapter != null && adapter!!.items != null && adapter!!.items!!.size > 2) {
            var item = adapter!!.items!![2]
            if (item is List<*>) {
                result = item as List<CommendListBean.ResultBean>
                for (resultBean in result!!) {
                    if (resultBean.userId != null && resultBean.userId == follow.userId) {
                        resultBean.hadFocus = if (follow.isFollow) "1" else "0"
                        result!![0].isInit = false
                        adapter!!.notifyItemChanged(2)
                        break
                    }
                }


            }
        }

    }
    /**
     * 加载缓存数据
     */
    private fun loadCachedData() {
        // The cached JSON is read once and then cleared below, so a later fragment instance starts
        // empty and loads from the network.
        val interestInfo = RecommendConfig.recommendedList
        val items: ArrayList<Any>
        if (!TextUtils.isEmpty(interestInfo)) {
            items = ArrayList()
            val recommendedBeans = JSON.parseArray(interestInfo, RecommendedBean.ResultBean::class.java)
            for (recommendedBean in recommendedBeans) {
                items.add(recommendedBean)
            }
            RecommendConfig.recommendedList=""
        } else {

            // With no cache the list starts empty.
            firstLoad=false
            items = ArrayList()

        }

        adapter = createAdapter(items)
        recyclerView.adapter = adapter
    }

    private fun createAdapter(items: ArrayList<Any>): PostRecommendedItemAdapter {
        val adapter = PostRecommendedItemAdapter(context!!)
        adapter.items = items
        adapter.listener = RecommendedItemListener3(this)
        // The circle listener gets the adapter wrapped in a Ref, while both listeners get the
        // fragment.
        adapter.setCircleListener(CommentFollowListener(this, Ref.ObjectRef<Any?>().apply { element = adapter }))
        return adapter
    }



    override fun onActionError(t: Throwable?, fatherPosition: Int, position: Int) {
        ToastUtils.showToast("操作失败")
    }

    override fun onCollectResult(t: JsonObject?, position: Int) {
        ToastUtils.showToast("收藏成功")
    }
    override fun onRecommendedLoaded(t: RecommendedBean?) {
        showRecommended(t)
    }

    override fun onRequestStart() {

    }

    override fun onRequestFinish() {

    }

    /**
     * fatherPosition picks the nested user list and position picks the user; "0" becomes "1" and
     * posts isFollow=true, while any other value becomes "0" and posts isFollow=false. This
     * fragment also receives that event and applies the same flag at index 2.
     */
    override fun onFollowResult(t: IntegralBean?, fatherPosition: Int, position: Int) {
        if (recyclerView.adapter != null) {
            val adapter = recyclerView.adapter as PostRecommendedItemAdapter
            (adapter.items!!.
                    get(fatherPosition) as List<CommendListBean.ResultBean>)[0].isInit = false
            val resultBean = (adapter.items!!
                    .get(fatherPosition) as List<CommendListBean.ResultBean>)[position]
            if (resultBean.hadFocus == "0") {
                (adapter.items!!.get(fatherPosition) as List<CommendListBean.ResultBean>)[position].hadFocus = "1"
                sendFollowEvent(false, true, resultBean.userId)
            } else {
                (adapter.items!!.get(fatherPosition) as List<CommendListBean.ResultBean>)[position].hadFocus = "0"
                sendFollowEvent(true, true, resultBean.userId)
            }
            adapter.notifyDataSetChanged()
        }

        // Passes the server's updated total on only while the fragment still has a context.
        t?.result?.updateTotal?.let { context?.let { it1 -> notifyUpdate(it1, it) } }
    }

    override fun onIntegralUpdated(position: Int, t: IntegralBean?) {
        t?.result?.updateTotal?.let { context?.let { it1 -> notifyUpdate(it1, it) } }
    }


    /**
     * Failed to load data.
     */
    override fun onLoadError(t: Throwable?) {
        handleLoadError(t)
    }

    private fun handleLoadError(t: Throwable?) {
        // Errors change the page state only for the first page; the refresh layout is finished
        // in every case, and a failed later page is requested again on the next load-more.
        if (page == 1) {
            // A server error that carries a message shows that message with the dynamic-empty
            // image; every other failure shows the generic error state.
            if (t is ServerResponseException) {
                if (!TextUtils.isEmpty(t.message)) {
                    t.message?.let { showNetWork(it, R.drawable.empty_dynamic) }
                } else {
                    showError()
                }
            } else {
                showError()
            }
        } else {
            page--
        }
        smartRefreshLayout.finishLoadMore()
        smartRefreshLayout.finishRefresh()
    }


    private fun showRecommended(t: RecommendedBean?) {
        smartRefreshLayout.finishLoadMore()
        smartRefreshLayout.finishRefresh()
        val item = t?.result
        // Load-more stays enabled only when a page returns at least 10 posts; 7 disables it, so a
        // short page is treated as the last.
        smartRefreshLayout.setEnableLoadMore(item != null && item.size >= 10)
         // Page 1 replaces the list and shows the empty state when nothing came back; later pages
         // append whatever arrived.
         if (page == 1) {
            if (item != null && item!!.size > 0) {
                adapter?.items?.clear()
                adapter?.items?.addAll(item)
                showSuccess()
            } else {
                showEmpty("暂无内容哦", R.drawable.empty_content)
            }
        } else {
            if (item != null) adapter?.items?.addAll(item)
        }


        adapter?.notifyDataSetChanged()

    }

    /**
     * isFocus is the state before the toggle, so the posted event carries its opposite; with
     * isNotification false, nothing is posted.
     */
    private fun sendFollowEvent(isFocus: Boolean, isNotification: Boolean, userId: String) {
        if (isFocus) {
            if (isNotification) {
                EventBus.getDefault().post(RefreshFollowEvent(false, userId))
            }
        } else {
            if (isNotification)
                EventBus.getDefault().post(RefreshFollowEvent(true, userId))
        }
    }

    /**
     * Prepare load data.
     */
    override fun prepareData() {
        LogUtils.d("DaLongPost_Id","哈哈当前展示的ID为${emptyMessage}       名称为${arguments?.get("name")}")

        // On the first call after cached items were shown, those items stay visible instead of a
        // loading view while page 1 is fetched.
        if (firstLoad){
            firstLoad=false
            showSuccess()
        } else {
            showLoading()
        }
        page=1
        requestData()
    }

    /**
     * request data.
     */
    private fun requestData() {
        // The local copy lets the compiler smart-cast the presenter to non-null for the call.
        val mPresenter = mPresenter
        if (mPresenter != null) {
            mPresenter.queryNoteListByCategory(
                emptyMessage, pageIndex, contentTag, page)
        }


    }

    /**
     * A pull-to-refresh always restarts from page 1, and the replacement happens in
     * showRecommended.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        page = 1
        requestData()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        Log.e("onLoadMore", "CaseShareItemFragment")
        loadNextPage()
        Log.e("onLoadMore", "CaseShareItemFragment")
    }

    /**
     * The page is raised before the request, so a response for page n arrives with page equal to
     * n, and handleLoadError can step it back.
     */
    fun loadNextPage() {
        page++
        val mPresenter = mPresenter
        mPresenter?.let {
            it.queryNoteListByCategory(
                emptyMessage, pageIndex, contentTag, page)
        }

    }

    /**
     * Uses EventBus's default thread mode, so it runs on the posting thread. Events of type 1 are
     * ignored; other types remove every post by that user.
     */
    @Subscribe
    fun blackListEvent(bean: BlackListEvent) {
        if (bean.type == 1) {
            return
        }
        // Matches are collected first and removed afterwards, because removing inside forEach
        // would modify the list while iterating it.
        val removeList = ArrayList<Any>()
        adapter?.items?.forEach {
            if (it is RecommendedBean.ResultBean && it.appUserid == bean.userId) {
                removeList.add(it)
            }
        }
        adapter?.items?.removeAll(removeList)
        removeList.clear()
        adapter?.notifyDataSetChanged()
    }

    override fun isIgnored(): Boolean {
        return true
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDestroy() {

        super.onDestroy()
        // Pairs with the registration in initView; it is left until onDestroy, so events still
        // arrive while the view is rebuilt.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun loginEvent(event: LoginMessage) {
        // Reloads page 1 after login only once data has been prepared and the view exists, since
        // requestData and the layout depend on both.
        if (isDataInitiated&& isInitView) {
            page = 1
            requestData()
        }
    }

    companion object {
        /**
         * Stores the flags, id and name in the arguments bundle; in this class only "name" is read
         * back, in the prepareData log.
         */
        fun newInstance(isRefresh: Boolean = false, isLoadMore: Boolean = false,id:String="10000",tName:String="哈哈"): CaseShareItemFragment {
            val fragment = CaseShareItemFragment()
            val bundle = Bundle()
            bundle.putBoolean("is_refresh", isRefresh)
            bundle.putBoolean("is_loadmore", isLoadMore)
            bundle.putString("id", id)
            bundle.putString("name", tName)
            fragment.arguments = bundle
            return fragment
        }
    }
}
