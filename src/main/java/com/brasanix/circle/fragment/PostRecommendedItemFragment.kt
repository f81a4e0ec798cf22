/*
 * Shows a paged list of recommended posts in a pull-to-refresh layout, first filled from a cached
 * JSON list and then from the presenter. A refresh resets the page to 1 and calls loadRecommend.
 * Both onRecommendUsersSuccess and onRecommendUsersFailed then request the list page. The first
 * page replaces the adapter's items and puts the recommended users at index 2, and later pages are
 * appended. EventBus events for follow changes, blacklisting and login edit or reload the same
 * adapter items, so the registration made in initView is matched by unregistering in onDestroy.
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
import com.brasanix.circle.model.CircleHomeRepository
import com.brasanix.circle.presenter.PostRecommendedItemPresenter
import com.brasanix.circle.view.PostRecommendedItemView
import com.brasanix.circle.other.containsPostId
import com.brasanix.circle.other.notifyUpdate
import com.brasanix.config.RecommendConfig
import com.brasanix.tools.prefs.StringPrefs
import com.brasanix.tools.util.ScreenUtils
import com.brasanix.tools.util.ToastUtils
import kotlinx.android.synthetic.main.fragment_find_post_recommended.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PostRecommendedItemFragment : CircleBaseFragment<CircleHomeRepository, PostRecommendedItemView, PostRecommendedItemPresenter>(), PostRecommendedItemView, OnRefreshLoadMoreListener {
    companion object {
        /**
         * Stores the flags and strings in the arguments under the keys that initRefresh reads
         * back.
         */
        fun newInstance(isRefresh: Boolean = false, isLoadMore: Boolean = false, id: String = "10000", tName: String = "哈哈"): PostRecommendedItemFragment {
            val args = Bundle()
            args.putBoolean("is_refresh", isRefresh)
            args.putBoolean("is_loadmore", isLoadMore)
            args.putString("id", id)
            args.putString("name", tName)
            val fragment = PostRecommendedItemFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * The item list mixes RecommendedBean.ResultBean posts with, at index 2, a List of
     * CommendListBean.ResultBean users. The setter is private, so only loadCachedRecommendations
     * replaces the adapter.
     */
    var adapter: PostRecommendedItemAdapter? = null
        private set


    override fun getLayoutUI(): Int {
        return R.layout.fragment_find_post_recommended
    }

    override fun initView() {
        super.initView()
        initRefresh()
        initRecyclerLayout()
        initListeners()
        // Cached items are bound after the layout manager is set. The isRegistered check keeps a
        // second call from registering twice, which EventBus rejects with an exception.
        loadCachedRecommendations()
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    private fun initRecyclerLayout() {
        val layoutManager = LinearLayoutManager(context!!).apply {
            orientation = LinearLayoutManager.VERTICAL
        }
        recyclerView.layoutManager = layoutManager
    }

    private fun initRefresh() {
        // A missing id becomes an empty contentTag. Refresh and load-more stay disabled unless the
        // matching argument is true.
        val content = arguments?.getString("id") ?: ""
        contentTag = content
        smartRefreshLayout.setRefreshHeader(BrasanixHeader(context))
        smartRefreshLayout.setHeaderHeight(50F)
        smartRefreshLayout.setHeaderMaxDragRate(1.5f)
        smartRefreshLayout.setOnRefreshLoadMoreListener(this)
        smartRefreshLayout.setEnableRefresh(arguments?.getBoolean("is_refresh") ?: false)
        smartRefreshLayout.setEnableLoadMore(arguments?.getBoolean("is_loadmore") ?: false)
    }

    var pendingPosition: Int = 0
    val focusCallback = RecommendedShareListener(this)
    private fun initListeners() {
        observeHost(object : LifecycleObserver {
            @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
            fun onResume(life: LifecycleOwner) {
                // On each host resume, a post that containsPostId reports and that is not yet
                // liked gets isLike "1" and its likeCount raised by one, for example "12" becomes
                // "13". A null count leaves the number as it is. The adapter is redrawn once, and
                // only if at least one item changed.
                adapter?.let { adapter ->

                    val items = adapter.items ?: return

                    var needChange = 0
                    for (i in 0 until items.size) {
                        if (items[i] is RecommendedBean.ResultBean) {
                            if (containsPostId((items[i] as RecommendedBean.ResultBean).id)) {
                                if ((items[i] as RecommendedBean.ResultBean).isLike != "1") {
                                    (adapter.items?.get(i) as RecommendedBean.ResultBean).isLike = "1"
                                    val praiseCount = (adapter.items?.get(i) as RecommendedBean.ResultBean).likeCount?.toInt()
                                    praiseCount?.let {
                                        (adapter.items?.get(i) as RecommendedBean.ResultBean).likeCount = (praiseCount + 1).toString()
                                    }
                                    needChange++
                                }
                            }

                        }
                    }
                    if (needChange > 0) {
                        adapter.notifyDataSetChanged()
                    }
                }

            }
        })
        // Invisible view that tracks the accumulated scroll offset of the list
        val view = View(context)
        // Each scroll delta is added to the invisible view's scrollY, so it holds the total
        // offset: scrolling 40 and then 30 pixels down gives 70. When scrolling stops, the
        // back-to-top icon is shown only if that total exceeds the status bar height.
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                view.scrollBy(0, dy)
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    LogUtils.d("DaLongScrollY", "${view.scrollY}     ${ScreenUtils.getStatusBarHeight(context)}")
                    icoSlidingTop.visibility = if (view.scrollY > ScreenUtils.getStatusBarHeight(context)) View.VISIBLE else View.GONE
                }
            }
        })
        // The list and the tracked offset return to the top, and the page's header opens again.
        icoSlidingTop.setOnClickListener(SlidingTopClickListener(this, Ref.ObjectRef<View?>().apply { element = view }))
    }

    //如果用户在别的地方关注或者取关回传过来
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshFollowEvent(follow: RefreshFollowEvent) {
        // Index 2 is where handleRecommendList inserts the recommended users, so only a List at
        // that index is searched. The first user with a matching userId gets the new follow flag,
        // isInit on the first user is cleared, and only that row is redrawn. Events posted by this
        // fragment itself also arrive here.
        adapter?.let { a ->
            a.items?.let { item ->
                if (item.size > 2 && item[2] is List<*>) {
                    val s = item[2] as List<CommendListBean.ResultBean>
                    for (i in s.indices) {
                        if (s[i].userId != null) {
                            if (s[i].userId!! == follow.userId) {
                                s[i].hadFocus = if (follow.isFollow) "1" else "0"
                                s[0].isInit = false
                                a.notifyItemChanged(2)
                                break
                            }
                        }
                    }
                }
            }
        }
    }

    private var hasCachedData = true
    private fun loadCachedRecommendations() {
        // A non-empty cache is parsed into post beans and then cleared, so it is used only once.
        // Without a cache, hasCachedData turns false and the adapter starts empty.
        val cachedData = RecommendConfig.recommendedList
        val recommended = ArrayList<Any>()
        if (!TextUtils.isEmpty(cachedData)) {
            val list = JSON.parseArray(cachedData, RecommendedBean.ResultBean::class.java)
            list.forEach { recommended.add(it) }
            RecommendConfig.recommendedList = ""
        }

        else {
            hasCachedData = false
        }

        adapter = createAdapter(recommended)
        recyclerView.adapter = adapter
    }

    private fun createAdapter(items: ArrayList<Any>): PostRecommendedItemAdapter {
        // The reference is handed to FollowClickListener before the adapter is built and is filled
        // once apply returns, so the listener can reach the adapter later.
        val adapterRef = Ref.ObjectRef<PostRecommendedItemAdapter?>()
        adapterRef.element = PostRecommendedItemAdapter(context!!).apply {
            this.items = items
            setCircleListener(FollowClickListener(this@PostRecommendedItemFragment, adapterRef))
            listener = AdapterItemClickListener(this@PostRecommendedItemFragment)
        }
        return adapterRef.element!!
    }

    override fun onFollowFailed(t: Throwable?, fatherPosition: Int, position: Int) {
        ToastUtils.showToast("操作失败")
    }

    /**
     * fatherPosition is the index of the user list in items, and position is the user inside it.
     * The old hadFocus decides the toggle: "0" becomes "1" and a follow event is posted; any other
     * value becomes "0" and an unfollow event is posted. The whole list is then redrawn.
     */
    override fun onFollowSuccess(t: IntegralBean?, fatherPosition: Int, position: Int) {
        recyclerView.adapter?.let {
            val adapter = it as PostRecommendedItemAdapter
            val list = adapter.items
            (list!![fatherPosition] as List<CommendListBean.ResultBean>)[0].isInit = false
            val item = (adapter.items!![fatherPosition] as List<CommendListBean.ResultBean>)[position]
            if (item.hadFocus == "0") {
                (adapter.items!![fatherPosition] as List<CommendListBean.ResultBean>)[position].hadFocus = "1"
                refreshFollowState(false, true, item.userId)
            }
            else {
                (adapter.items!![fatherPosition] as List<CommendListBean.ResultBean>)[position].hadFocus = "0"
                refreshFollowState(true, true, item.userId)
            }
            adapter.notifyDataSetChanged()
        }

        // When the result carries an updated total, notifyUpdate receives it together with the
        // context, if the fragment still has one.
        t?.result?.updateTotal?.let {
            context?.let { c -> notifyUpdate(c, it) }
        }
    }

    /**
     * 刷新列表关注状态
     * @param isFocus 关注状态
     * @param isNotification 是否发送广播
     * @param userId 用户id
     */
    private fun refreshFollowState(isFocus: Boolean, isNotification: Boolean, userId: String) {
        // isFocus is the state before the change, so the event carries its opposite: isFocus false
        // posts isFollow true. When isNotification is false, nothing is posted.
        if (isFocus) {
            if (isNotification) {
                EventBus.getDefault().post(RefreshFollowEvent(false, userId))
            }
        }
        else {
            if (isNotification) {
                EventBus.getDefault().post(RefreshFollowEvent(true, userId))
            }
        }

    }

    /**
     * A new refresh starts here only after a first-page load has failed. Otherwise only the
     * loading state is shown.
     */
    override fun prepareData() {
        showLoading()
        if (hasLoadError) {
            refreshData()
        }
    }

    /**
     * Paging restarts at page 1. The counter moves on only when a result is handled, so a failed
     * request asks for the same page again.
     */
    fun refreshData() {
        pageIndex10 = 1
        mPresenter?.loadRecommend(pageIndex10)
    }


    private var hasLoadError = false

    override fun onRefresh(refreshLayout: RefreshLayout) {
        refreshData()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        loadMore()
    }

    private var pageIndex10 = 1

    fun loadMore() {
        mPresenter?.loadList(pageIndex10)
    }

    override fun onRequestFinish() {

    }

    override fun onCollectSuccess(t: JsonObject?, position: Int) {
        ToastUtils.showToast("收藏成功")
    }


    override fun onRecommendListFailed(t: Throwable?) {
        handleError(t)
    }

    /**
     * Only first-page results are written to prefs under recommended_list, in the result's
     * toString form. A null result stores an empty string.
     */
    override fun onRecommendListSuccess(t: RecommendedBean?) {
        if (pageIndex10 == 1) {
            if (t?.result != null) {
                StringPrefs.putString2("recommended_list", t.result.toString())
            }

            else {
                StringPrefs.putString2("recommended_list", "")
            }
        }

        handleRecommendList(t)
    }

    override fun onRequestStart() {

    }

    override fun onIntegralResult(position: Int, t: IntegralBean?) {
        t?.result?.updateTotal?.let {
            context?.let { c -> notifyUpdate(c, it) }
        }
    }

    private fun handleError(t: Throwable?) {
        // Errors on later pages only stop the spinners. A first-page error sets hasLoadError, then
        // shows the server message with the empty image when there is one, and the generic error
        // page otherwise.
        if (pageIndex10 == 1) {
            hasLoadError = true
            if (t is ServerResponseException) {
                if (!TextUtils.isEmpty(t.message)) {
                    t.message?.let { message ->
                        showNetWork(message, R.drawable.empty_dynamic)
                    }
                }
                else {
                    showError()
                }
            }
            else {
                showError()
            }
        }
        smartRefreshLayout.finishRefresh()
        smartRefreshLayout.finishLoadMore()
    }

    private fun handleRecommendList(t: RecommendedBean?) {
        smartRefreshLayout.finishRefresh()
        smartRefreshLayout.finishLoadMore()
        val list = t?.result
        // Load-more stays on only after a full page: 10 or more results enable it, and 9 disable
        // it.
        smartRefreshLayout.setEnableLoadMore((list?.size ?: 0) >= 10)
        if (pageIndex10 == 1) {
            if (list != null && list.size > 0) {
                adapter?.items?.clear()
                adapter?.items?.addAll(list)

                // The users are inserted only when more than two posts are loaded and the user
                // list is non-empty. With 10 posts, items grows to 11 entries, with the user list
                // at index 2 and the later posts shifted by one.
                recommendUsers?.let { users ->
                    recommendUsers?.let {
                        if ((adapter?.items?.size ?: 0) > 2 && users.size > 0) {
                            adapter!!.items!!.add(2, users)
                        }
                    }
                }

                showSuccess()
                pageIndex10++
            }
            else {
                // An empty first page leaves the old items in place and shows the empty state.
                showEmpty("暂无内容哦", R.drawable.empty_content)
            }
        }
        else {
            // Later pages are appended and advance the counter even when the result is null.
            list?.let { adapter?.items?.addAll(it) }
            pageIndex10++
        }
        adapter?.notifyDataSetChanged()
    }

    private var recommendUsers: ArrayList<CommendListBean.ResultBean>? = null
    /**
     * Clearing the users keeps the next first page from getting a user row, and the list page is
     * still requested.
     */
    override fun onRecommendUsersFailed() {
        recommendUsers?.clear()
        mPresenter?.loadList(pageIndex10)
    }

    override fun onRecommendUsersSuccess(t: CommendListBean?) {
        if (t != null && t.result != null && (t.result?.size ?: 0) > 0) {
            recommendUsers = t.result
            // A blank bean flagged isAdd is appended after the real users, so the user row ends
            // with it.
            CommendListBean.ResultBean().let {
                it.isAdd = true
                recommendUsers?.add(it)
            }
            mPresenter?.loadList(pageIndex10)
        }
        else {
            onRecommendUsersFailed()
        }
    }
    @Subscribe
    fun blackListEvent(bean: BlackListEvent) {
        // Events of type 1 are ignored. For other types, every post whose appUserid matches is
        // collected first and then removed, so the list is not changed while it is being iterated.
        if (bean.type == 1) {
            return
        }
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
    override fun onDestroy() {
        super.onDestroy()
        // Unregistering here matches the registration made in initView, so no EventBus events
        // reach the fragment after it is destroyed.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun loginEvent(event: LoginMessage) {

        // After a login, the first page is reloaded only if the view has been built and data has
        // been initiated. A login before then triggers nothing here.
        if (isDataInitiated && isInitView) {
            pageIndex10 = 1
            mPresenter?.loadRecommend(pageIndex10)
        }

    }
    override fun isIgnored(): Boolean {
        return true
    }
}
