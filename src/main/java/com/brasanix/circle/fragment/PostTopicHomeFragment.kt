/*
 * Shows a paged list of posts for one topic, inside a pull-to-refresh layout. The arguments set by
 * newInstance decide whether refresh and load-more are enabled, which presenter request is made
 * (loadTopicPosts for hotNetKey, loadTopicHot for newNetKey) and for which topic name. Results
 * come back through the CommunityActionView callbacks and all reach onDataLoaded or onLoadError,
 * which use pageIndex11 to choose between replacing the list and appending to it. EventBus is
 * registered in initView and unregistered in onDestroy, and it delivers blacklist removals and
 * login refreshes; a resume observer marks posts as liked.
 */
package com.brasanix.circle.fragment

import android.arch.lifecycle.Lifecycle
import android.arch.lifecycle.LifecycleObserver
import android.arch.lifecycle.LifecycleOwner
import android.arch.lifecycle.OnLifecycleEvent
import android.os.Bundle
import android.text.TextUtils
import com.fensato.www.base.model_circle.CircleBaseFragment
import com.fensato.www.eventbus.BlackListEvent
import com.fensato.www.eventbus.LoginMessage
import com.fensato.www.utils.BrasanixHeader
import com.google.gson.JsonObject
import com.brasanix.mitao.network.net.exception.ServerResponseException
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.brasanix.circle.R
import com.brasanix.circle.adapter.RecommendedAdapter
import com.brasanix.circle.bean.IntegralBean
import com.brasanix.circle.bean.RecommendedBean
import com.brasanix.circle.configuration.MenuConfig
import com.brasanix.circle.configuration.showMenuDialog
import com.brasanix.circle.model.CircleMainRepository
import com.brasanix.circle.other.containsPostId
import com.brasanix.circle.other.notifyUpdate
import com.brasanix.circle.presenter.CommunityActionPresenter
import com.brasanix.circle.view.CommunityActionView
import com.brasanix.tools.util.ToastUtils
import kotlinx.android.synthetic.main.fragment_recommended.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PostTopicHomeFragment : CircleBaseFragment<CircleMainRepository, CommunityActionView, CommunityActionPresenter>(), OnRefreshLoadMoreListener, CommunityActionView {
    var position = 0
    /**
     * Counts the pages loaded so far. Refresh sets it to 0, and load-more requests pageIndex11 +
     * 1, so after a first page it asks for page 2.
     */
    private var pageIndex11: Int = 0

    override fun getLayoutUI(): Int {
        return R.layout.fragment_recommended
    }

    /**
     * autoRefresh fires onRefresh(RefreshLayout), which sends the first request.
     */
    override fun prepareData() {
        showSuccess()
        swipeRefreshView.autoRefresh()
    }

    /**
     * The synthetic view can be null before the view exists, and the enabled flag is only written
     * when it differs from the requested value.
     */
    override fun onRefresh(isRefreash: Boolean) {
        super.onRefresh(isRefreash)
        if(swipeRefreshView == null) return
        if(swipeRefreshView.isEnableRefresh != isRefreash){
            swipeRefreshView.setEnableRefresh(isRefreash)
        }
    }

    override fun initView() {
        super.initView()
        EventBus.getDefault().register(this)
        setupRefreshLayout()
        registerResumeListener()
        // The adapter starts with an empty list, so the casts in the resume observer, onRoleInfo
        // and onDataLoaded always find a RecommendedAdapter.
        recyclerView.adapter = createAdapter(ArrayList())
    }

    private fun registerResumeListener() {
        observeHost(object : LifecycleObserver {
            @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
            fun onResume(life: LifecycleOwner) {
                // On each host resume, every post that containsPostId reports gets liked, but only
                // if isLike is not already "1", so repeated resumes never count a like twice.
                val recyclerView = recyclerView ?: return
                val adapter = recyclerView.adapter as RecommendedAdapter? ?: return
                val recommendedBeans = adapter.recommendedBeans ?: return
                var updateSize = 0
                recommendedBeans.forEachIndexed { index, recommendedBean ->
                    if(recommendedBean != null && containsPostId(recommendedBean.id)){
                        if(recommendedBeans[index]?.isLike != "1"){
                            adapter.recommendedBeans?.get(index)?.isLike = "1"
                            // A likeCount of "4" becomes "5". A null count is left unchanged.
                            adapter.recommendedBeans?.get(index)?.likeCount?.toInt()?.apply {
                                adapter.recommendedBeans?.get(index)?.likeCount = (this + 1).toString()
                            }
                            updateSize++
                        }
                    }
                }
                // The list is redrawn only when at least one post changed.
                if(updateSize > 0) adapter.notifyDataSetChanged()
            }
        })
    }

    private fun setupRefreshLayout() {
        swipeRefreshView.setRefreshHeader(BrasanixHeader(context))
        swipeRefreshView.setHeaderHeight(50f)
        swipeRefreshView.setDragRate(1.5f)
        swipeRefreshView.setOnRefreshLoadMoreListener(this)
        // Both flags default to false when the arguments or the keys are missing.
        swipeRefreshView.setEnableRefresh(arguments?.getBoolean("is_refresh") ?: false)
        swipeRefreshView.setEnableLoadMore(arguments?.getBoolean("is_loadmore") ?: false)
    }

    private fun createAdapter(list: ArrayList<RecommendedBean.ResultBean>): RecommendedAdapter {
        val adapter = RecommendedAdapter()
        adapter.recommendedBeans = list
        adapter.showTagClick = false
        adapter.listener = TopicHomeItemListener(this)
        return adapter
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // The counter is reset before the request, so the response replaces the list instead of
        // appending to it. A net type that matches neither key sends no request.
        pageIndex11 = 0
        when(arguments?.getString(netTypeKey)){
            hotNetKey -> mPresenter?.loadTopicPosts(1, arguments?.getString(topicNameKey))
            newNetKey -> mPresenter?.loadTopicHot(1, arguments?.getString(topicNameKey))
        }
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        when(arguments?.getString(netTypeKey)){
            hotNetKey -> mPresenter?.loadTopicPosts(pageIndex11 + 1, arguments?.getString(topicNameKey)!!)
            newNetKey -> mPresenter?.loadTopicHot(pageIndex11 + 1, arguments?.getString(topicNameKey)!!)
        }
    }

    val recommendedListener: TopicShareClickListener = TopicShareClickListener(this)

    override fun onRequestStart() {
    }

    /**
     * When the response carries updateTotal, that total is passed to notifyUpdate with the current
     * context.
     */
    override fun onIntegralLoaded(position: Int, t: IntegralBean?) {
        t?.result?.updateTotal?.let { Integer ->
            context?.let {
                notifyUpdate(it, Integer)
            }
        }
    }

    override fun onRequestStop() {
    }

    /**
     * Passed to the menu dialog to handle the option the user picks.
     */
    private val roleCallback: TopicHomeMenuListener = TopicHomeMenuListener(this)

    /**
     * The dialog shows two options, built from menu configs 1 and 3. Each config holds a name at
     * index 0 and an id at index 1. Without a "result" field, the user gets a toast saying the
     * role info failed to load.
     */
    override fun onRoleInfo(t: JsonObject?, position: Int) {
        if (t != null && t.has("result")) {
            val adapter = recyclerView.adapter as RecommendedAdapter
            val recommendedBean = adapter.recommendedBeans?.get(position)
            val firstItems = MenuConfig.getMenuOptions(1)
            val threeItems = MenuConfig.getMenuOptions(3)
            val menuNames = arrayOf(firstItems[0] as String, threeItems[0] as String)
            val menuNameList = arrayListOf(*menuNames)
            val menuIds = arrayOf(firstItems[1] as Int, threeItems[1] as Int)
            val menuIdList = arrayListOf(*menuIds)
            this.showMenuDialog(0, position, menuNameList, menuIdList, context!!, roleCallback)
        } else {
            ToastUtils.showToast("获取角色信息失败")
        }
    }

    override fun onComplete() {
    }

    override fun onCollectSuccess(t: JsonObject?, position: Int) {
        ToastUtils.showToast("收藏成功")
    }

    override fun onError(t: Throwable?) {
        onLoadError(t)
    }

    override fun onRecommended(t: RecommendedBean?) {
        onDataLoaded(t)
    }

    override fun onFailure(t: Throwable?) {
        onLoadError(t)
    }

    override fun onTopicLoaded(t: RecommendedBean?) {
        onDataLoaded(t)
    }

    /**
     * Only a failure on the first page replaces the screen with an error state. Later failures
     * just stop the spinners and keep the current list. A server exception that has a message
     * shows that message with an empty-state image.
     */
    private fun onLoadError(t: Throwable?){
        if (pageIndex11 == 0) {
            if (t is ServerResponseException) {
                if (!TextUtils.isEmpty(t.message)) {
                    t.message?.let {
                        showNetWork(it, R.drawable.empty_dynamic)
                    }
                } else {
                    showError()
                }
            } else {
                showError()
            }
        }
        swipeRefreshView.finishLoadMore()
        swipeRefreshView.finishRefresh()
    }

    /**
     * Both spinners stop first, whatever the outcome.
     */
    private fun onDataLoaded(t: RecommendedBean?){
        swipeRefreshView.finishLoadMore()
        swipeRefreshView.finishRefresh()
        val result = t?.result
        // Load-more stays enabled only for a full page. For example, 7 items (or a null result,
        // counted as 0) disables it, and 10 items keeps it on.
        swipeRefreshView.setEnableLoadMore(result?.size?:0 >= 10)
        if (pageIndex11 == 0) {
            if (result != null && result.size > 0) {
                val adapter = recyclerView.adapter as RecommendedAdapter
                // The adapter now holds this same list object, so later pages are appended to it.
                adapter.recommendedBeans = result
                showSuccess()
                pageIndex11++
            } else {
                // The counter stays at 0, so the next load is still treated as a first page.
                showEmpty("暂无内容哦", R.drawable.empty_content)
            }
        } else {
            val adapter = recyclerView.adapter as RecommendedAdapter
            result?.let { adapter.recommendedBeans?.addAll(it) }
            // The counter advances even when a later page comes back null.
            pageIndex11++
        }
        recyclerView.adapter!!.notifyDataSetChanged()
    }

    @Subscribe
    fun blackListEvent(bean: BlackListEvent){
        // Events of type 1 are ignored. For other types, every post by that user is removed,
        // collected first so the list is not changed while it is being iterated.
        if(bean.type == 1) return
        val removeList = ArrayList<RecommendedBean.ResultBean>()
        val adapter = recyclerView.adapter as RecommendedAdapter
        val recommendedBeans = adapter.recommendedBeans
        recommendedBeans?.forEach {
            if(it.appUserid == bean.userId){
                removeList.add(it)
            }
        }
        adapter.recommendedBeans?.removeAll(removeList)
        adapter.notifyDataSetChanged()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun loginEvent(event: LoginMessage){
        // This only runs once the base class reports both the data and the view as initialised, so
        // a login before setup sends no request.
        if(isDataInitiated && isInitView){
            onRefresh(swipeRefreshView)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private val toastMessages = arrayOf("隐藏成功", "取消隐藏成功", "设为精华成功", "取消精华成功", "置顶成功", "取消置顶成功")
    companion object {
        // The setters are private, so only this class can change the keys that newInstance writes
        // and the refresh code reads. For example, newInstance(true, false, hotNetKey, "x")
        // enables refresh, disables load-more, and makes refresh call loadTopicPosts(1, "x").
        var hotNetKey = "topic_hot_net"
            private set
        var newNetKey = "topiv_new_net"
            private set
        var netTypeKey = "net_type"
            private set
        var topicNameKey = "topicName"
            private set
        fun newInstance(isRefresh: Boolean, isLoadMore: Boolean, netType: String, topicName: String?): PostTopicHomeFragment {
            val args = Bundle()
            args.putBoolean("is_refresh", isRefresh)
            args.putBoolean("is_loadmore", isLoadMore)
            args.putString(netTypeKey, netType)
            args.putString(topicNameKey, topicName)
            val fragment = PostTopicHomeFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
