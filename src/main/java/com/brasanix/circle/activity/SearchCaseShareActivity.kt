/*
 * Runs a keyword search over case-share posts and pages through the results. search() and
 * onLoadMore both ask the presenter for the page after the count held in page, and send the
 * keyword and the item ids read from the intent. The presenter answers through
 * onRecommendedLoaded, which replaces the list on the first page, appends after that, and advances
 * page. The adapter's items list is shared state: follow, blacklist and login EventBus handlers
 * edit it in place and then notify the adapter. initView must run before any request, since it
 * reads itemIds and builds the adapter.
 */
package com.brasanix.circle.activity

import android.content.Context
import android.support.v7.widget.LinearLayoutManager
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import com.fensato.www.custom.TitleBar
import com.fensato.www.eventbus.BlackListEvent
import com.fensato.www.eventbus.LoginMessage
import com.fensato.www.eventbus.RefreshFollowEvent
import com.google.gson.JsonObject
import com.brasanix.mitao.network.net.exception.ServerResponseException
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.brasanix.circle.R
import com.brasanix.circle.adapter.PostRecommendedItemAdapter
import com.brasanix.circle.base.CircleBaseActivity
import com.brasanix.circle.bean.CommendListBean
import com.brasanix.circle.bean.IntegralBean
import com.brasanix.circle.bean.RecommendedBean
import com.brasanix.circle.model.SearchCaseShareRepository
import com.brasanix.circle.presenter.SearchCaseSharePresenter
import com.brasanix.circle.view.OperationView
import com.brasanix.circle.other.notifyUpdate
import com.brasanix.tools.util.ToastUtils
import kotlinx.android.synthetic.main.activity_search_case_share.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SearchCaseShareActivity : CircleBaseActivity<SearchCaseShareRepository, OperationView, SearchCaseSharePresenter>(),
        OperationView,OnRefreshLoadMoreListener {
    /**
     * Read by search and onLoadMore; search stops with a toast while it is null or empty.
     */
    var searchKeyword: String?=null
    /**
     * Filled from the "list" intent extra in initView and sent with every page request.
     */
    private var itemIds: IntArray? = null
    var adapter: PostRecommendedItemAdapter?=null;private set
    var lastPosition = 0
    /**
     * Number of result pages shown for the current search. At 0, results replace the list and
     * errors show the full-screen error state; above 0, results append and errors only stop the
     * spinner.
     */
    private var page = 0
    private val clickListener=SearchCaseShareClickListener(this)
    val helper= SearchCaseShareDialogListener(this)
    private var isFirstLoad = true
    override fun getLayoutUI(): Int =R.layout.activity_search_case_share

    override fun getLoadSirView(): Any =findViewById<LinearLayout>(R.id.llContent)

    override fun getTitleBarView(): TitleBar {
        TODO("not implemented")
    }

    override fun isIgnored(): Boolean =true

    override fun initView() {
        // A missing extra leaves itemIds null.
        itemIds=intent.getIntArrayExtra("list")
        configRefresh()
        setClick()
        configRecyclerView()
        initAdapter()
    }

    private fun configRefresh(){
        // Pull-to-refresh stays off, so paging happens only by load-more, which calls onLoadMore.
        swipeRefreshView.setEnableRefresh(false)
        swipeRefreshView.setEnableLoadMore(true)
        swipeRefreshView.setOnLoadMoreListener(this)
    }

    private fun setClick() {
        clearText?.setOnClickListener(clickListener)
        tvCancel.setOnClickListener(clickListener)
        etKeyword?.addTextChangedListener(SearchKeywordTextWatcher(this))
        etKeyword?.setOnEditorActionListener(SearchCaseShareEditorActionListener(this))
    }

    override fun initData() {
    }

    private fun configRecyclerView() {
        val layoutManager = LinearLayoutManager(this)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        recyclerView.layoutManager = layoutManager
    }

    fun search(){
        // TextUtils.isEmpty treats null and "" alike.
        if(TextUtils.isEmpty(searchKeyword)){
            ToastUtils.showToast("请输入您要搜索的关键词")
            return
        }
        val view =etKeyword
        hideKeyboard(view)
        // A new search starts again from page 0 and asks for page 1; its results replace the list.
        page = 0
        // On success showRecommendedList sees page 0, replaces the items and moves page to 1.
        mPresenter?.publishPost(searchKeyword!!, page + 1,itemIds!!)
    }

    //收起键盘
    private fun hideKeyboard(view: View) {
        val manager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        manager.hideSoftInputFromWindow(view.windowToken, 0)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshFollowEvent(follow: RefreshFollowEvent) {
            // Only slot 2 of the list is checked for the recommended-user group. The first user
            // there whose userId matches gets hadFocus "1" on follow or "0" otherwise. The group's
            // first entry has isInit cleared, and only that row is redrawn before returning.
            adapter?.let {
                var list=it.items
                if (list != null && list.size > 2 && list[2] is List<*>) {
                    val users = list[2] as List<CommendListBean.ResultBean>
                    users.forEach { user ->
                        if (user.userId != null && user.userId == follow.userId) {
                            user.hadFocus = if (follow.isFollow) "1" else "0"
                            users[0].isInit = false
                            it.notifyItemChanged(2)
                            return
                        }
                    }
                }
            }
    }

    private fun initAdapter() {
        // This empty list becomes the adapter's items; result pages and event handlers later
        // change adapter.items in place.
        val beans: ArrayList<Any> = ArrayList()
        adapter=createAdapter(beans)
        recyclerView.adapter = adapter
    }

    /**
     * Item clicks and follow toggles go to listener objects that hold this activity; the follow
     * listener also gets this adapter.
     */
    private fun createAdapter(beans:ArrayList<Any>)= PostRecommendedItemAdapter(this).apply {
        items=beans
        listener = SearchCaseShareItemListener(this@SearchCaseShareActivity)
        setCircleListener(FollowToggleListener(this@SearchCaseShareActivity, this))
    }

    //***********************派出事件*************************

    //派出关注事件
    private fun postFollowEvent(isFocus: Boolean, isNotification: Boolean, userId: String) {
        // isFocus true posts RefreshFollowEvent(false, userId) and false posts (true, userId).
        // When isNotification is false, nothing is posted in either branch.
        if (isFocus) {
            if (isNotification) {
                EventBus.getDefault().post(RefreshFollowEvent(false, userId))
            }
        } else {
            if (isNotification) {
                EventBus.getDefault().post(RefreshFollowEvent(true, userId))
            }
        }
    }

    override fun onLoadError(t: Throwable?) {
        swipeRefreshView.finishLoadMore()
        showErrorState(t)
    }

    private fun showErrorState(t: Throwable?) {
        // On the first page, a server error with a non-empty message shows that message with the
        // empty-dynamic image. Any other error there shows the default network view.
        if (page == 0) {

            if (t !is ServerResponseException) {
                showNetWork()
            } else {
                if (!TextUtils.isEmpty(t.message)) {
                    t.message?.let { showNetWork(it, R.drawable.empty_dynamic) }
                } else {
                    showNetWork()
                }
            }
        }
    }

    override fun onLoadStart() {
        // Nothing
    }

    /**
     * After two loaded pages, page is 2, so page 3 is requested.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
         // page counts the pages loaded, so the next one is asked for; it advances when results come.
         mPresenter?.publishPost(searchKeyword!!, page + 1,itemIds!!)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        TODO("not implemented")
    }

    override fun onFinish() {
        // Nothing
    }

    override fun onCollectSuccess(response: JsonObject?, position: Int) {
        ToastUtils.showToast("收藏成功")
    }

    override fun onIntegralUpdated(position: Int, t: IntegralBean?) {
        // Only a non-null updateTotal from the response is passed to notifyUpdate.
        t?.result?.updateTotal?.let { notifyUpdate(this, it) }
    }

    override fun onRecommendedLoaded(t: RecommendedBean?) {
        showRecommendedList(t)
    }

    private fun showRecommendedList(t: RecommendedBean?) {
        val list = t?.result
        // The load-more spinner stops whatever the result.
        swipeRefreshView.finishLoadMore()
        if (page == 0) {
            // An empty or missing first page shows the empty view and leaves page at 0, so a later
            // load-more asks for page 1 again.
            if (list == null||list.size<=0) {
                showEmpty("暂无内容哦", R.drawable.empty_content)
            } else {
                adapter?.items?.clear()
                adapter?.items?.addAll(list)
                showSuccess()
                page++
            }
        } else {
            // Later pages append whatever arrived, and page advances even when nothing came back.
            list?.let { adapter?.items?.addAll(it) }
            page++
        }
        adapter?.notifyDataSetChanged()
    }

    override fun showOperationFailed(t: Throwable?, fatherPosition: Int, position: Int) {
        ToastUtils.showToast("操作失败")
    }

    override fun onFollowToggled(t: IntegralBean?, fatherPosition: Int, position: Int) {
        // fatherPosition indexes the user-group row in the adapter list, and position indexes the
        // user inside it. The group's first entry has isInit cleared, and the user's hadFocus
        // flips between "0" and "1". A RefreshFollowEvent with the new state is then posted for
        // that userId.
        val adapter = recyclerView.adapter as PostRecommendedItemAdapter?

        if (adapter != null) {
            (adapter.items!![fatherPosition] as List<CommendListBean.ResultBean>)[0].isInit= false
            val userList = adapter.items!![fatherPosition] as List<CommendListBean.ResultBean>
            val resultBean = userList[position]
            //根据是否是互相关注拿到userID发送消息
            if (resultBean.hadFocus == "0") {
                (adapter.items!![fatherPosition] as List<CommendListBean.ResultBean>)[position].hadFocus = "1"
                val userId = resultBean.userId
                postFollowEvent(false, true, userId!!)
            } else {
                (adapter.items!![fatherPosition] as List<CommendListBean.ResultBean>)[position].hadFocus = "0"
                val userId = resultBean.userId
                postFollowEvent(true, true, userId!!)
            }
            adapter.notifyDataSetChanged()
        }
    // The points total is passed on even when the adapter is null.
    t?.result?.updateTotal?.let { notifyUpdate(this, it) }
}

    @Subscribe
    fun blackListEvent(bean: BlackListEvent) {
        // Type 1 leaves the list alone; any other type removes every post whose appUserid equals
        // the event's userId.
        if (bean.type == 1) {
            return
        }
        // Matches are gathered first and removed afterwards, so the list isn't changed while
        // forEach walks it.
        val removeList = mutableListOf<RecommendedBean.ResultBean>()
        adapter?.items?.forEach {
            if (it is RecommendedBean.ResultBean&&it.appUserid==bean.userId) {
                removeList.add(it)
            }
        }
        adapter?.items?.removeAll(removeList)
        removeList.clear()
        adapter?.notifyDataSetChanged()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The check skips unregistering when this activity was never registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }
    /**
     * Runs on the main thread because search hides the keyboard through a view.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun loginEvent(event: LoginMessage) {
        // Reruns the current search from its first page. With an empty keyword it only shows
        // the toast.
        search()
    }

    companion object {
    }
}
