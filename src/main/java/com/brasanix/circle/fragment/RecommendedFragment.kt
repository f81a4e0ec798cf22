/*
 * Shows a logged-in user's followed-content feed as a vertical list built from six stacked
 * sub-adapters inside a DelegateAdapter: circles, a pending post, followed answers, followed
 * shops, the paged note list and an error/empty footer. prepareData either renders JSON cached in
 * StringPrefs and then auto-refreshes, or asks the presenter for everything with a loading state.
 * The presenter answers through the CircleFollowView callbacks, which fill each section and
 * rewrite its cache key. pageNumber drives paging, and isLoading brackets each note request.
 * EventBus events react to login, blacklisting and saved posts.
 */
package com.brasanix.circle.fragment

import kotlin.jvm.internal.Ref
import android.arch.lifecycle.Lifecycle
import android.arch.lifecycle.LifecycleObserver
import android.arch.lifecycle.LifecycleOwner
import android.arch.lifecycle.OnLifecycleEvent
import android.content.Context
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.View

import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.VirtualLayoutManager
import com.alibaba.fastjson.JSON
import com.fensato.www.base.model_circle.CircleBaseFragment
import com.fensato.www.eventbus.BlackListEvent
import com.fensato.www.eventbus.LoginMessage
import com.fensato.www.utils.BrasanixHeader
import com.miteria.common.utils.LogUtils
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.brasanix.circle.R
import com.brasanix.circle.adapter.ErrorEmptyAdapter
import com.brasanix.circle.adapter.FindMyCircleAdapter
import com.brasanix.circle.adapter.HomeIssuePostAdapter
import com.brasanix.circle.adapter.RecommendFollowAnswersList
import com.brasanix.circle.adapter.RecommendFollowShop
import com.brasanix.circle.adapter.RecommendedAdapter
import com.brasanix.circle.bean.DynamicInfoBean
import com.brasanix.circle.bean.FollowShopBean
import com.brasanix.circle.bean.HomeFollowAnswerBean
import com.brasanix.circle.bean.IntegralBean
import com.brasanix.circle.bean.RecommendedBean
import com.brasanix.circle.bean.SavePostEvent
import com.brasanix.circle.model.HomeRecommendedRepository
import com.brasanix.circle.presenter.NoteActionPresenter
import com.brasanix.circle.view.CircleFollowView
import com.brasanix.circle.other.containsPostId
import com.brasanix.circle.other.notifyUpdate
import com.brasanix.tools.prefs.AppPrefs
import com.brasanix.tools.prefs.StringPrefs
import com.brasanix.tools.util.ScreenUtils
import com.brasanix.tools.util.ToastUtils

import kotlinx.android.synthetic.main.fragment_recommended.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import java.util.ArrayList
import java.util.LinkedList

class RecommendedFragment : CircleBaseFragment<HomeRecommendedRepository, CircleFollowView, NoteActionPresenter>(), OnRefreshLoadMoreListener, CircleFollowView {

    companion object {
        private var netTypeKey = "net_type"
        fun getNetTypeKey() = netTypeKey
        private var followNetKey = "follow_net"
        fun getFollowNetKey() = followNetKey
        /**
         * Builds the fragment with its arguments. initRefreshLayout reads "is_refresh" and
         * "is_loadmore" to enable pull-to-refresh and load-more. netType is stored only when
         * non-empty, so an empty value leaves the key absent.
         */
        fun newInstance(isRefresh: Boolean, isLoadMore: Boolean, netType: String): RecommendedFragment{
            val bundle = Bundle()
            bundle.putBoolean("is_refresh", isRefresh)
            bundle.putBoolean("is_loadmore", isLoadMore)
            if(netType.isNotEmpty()) bundle.putString(getNetTypeKey(), netType)
            val recommendedFragment = RecommendedFragment()
            recommendedFragment.arguments = bundle
            return recommendedFragment
        }
    }

    /**
     * Created in initRecyclerLayout and filled with the sub-adapters in initAdapters.
     */
    private var delegateAdapter: DelegateAdapter? = null
    var recommendedAdapter: RecommendedAdapter? = null
    private var findMyCircleAdapter: FindMyCircleAdapter? = null
    private var homeIssuePostAdapter: HomeIssuePostAdapter? = null
    private var followAnswersAdapter: RecommendFollowAnswersList? = null
    private var followShopAdapter: RecommendFollowShop? = null
    private var errorEmptyAdapter: ErrorEmptyAdapter? = null

    /**
     * Set true before every loadNoteList call and false in both onRecommendedSuccess and
     * onRecommendedError.
     */
    var isLoading = false
    var listPosition: Int = 0
    /**
     * A value of 0 means no page is shown yet. It advances only after a successful result, so a
     * failed load-more retries the same page next time. Example: after the first page it is 1,
     * load-more requests 2, and on success it becomes 2.
     */
    private var pageNumber = 0
    /**
     * Cleared once prepareData gets past the login check.
     */
    private var firstLoad = true
    /**
     * The order of this list sets the top-to-bottom order of the sections.
     */
    private val delegateAdapters = LinkedList<DelegateAdapter.Adapter<*>>()
    override fun getLayoutUI() = R.layout.fragment_recommended

    /**
     * Passed as the feed type on every note-list request.
     */
    private var feedType = "0"
    private var cursor = ""

    var scrollHelper = RecommendedShareClickListener(this)

    /**
     * Does nothing while logged out; loginEvent calls it again after login. Without a "focus"
     * cache it shows the loading state and requests page 1, profile, user info and topics. With a
     * cache it renders the cached data at once and lets autoRefresh trigger
     * onRefresh(refreshLayout) to reload in the background.
     */
    override fun prepareData() {
        if (!AppPrefs.isLogin()) return
        firstLoad = false
        val cacheValue = StringPrefs.getString("focus")
        if (TextUtils.isEmpty(cacheValue)) {
            showLoading()
            pageNumber = 0
            isLoading = true
            mPresenter?.loadNoteList(1,feedType)
            mPresenter?.loadUserProfile()
            mPresenter?.loadUserInfo()
            mPresenter?.loadHomeTopics()
        } else {
            showSuccess()
            showCachedData(cacheValue)
            swipeRefreshView.autoRefresh()
        }
    }

    /**
     * Each cached section is parsed on its own, and a parse failure is swallowed. Note the early
     * returns: an empty focus list skips all other caches, an empty circle list skips shops and
     * answers, and an empty shop list skips answers.
     */
    private fun showCachedData(cacheValue: String) {
        try {
            val focusList = JSON.parseArray(cacheValue, RecommendedBean.ResultBean::class.java)
            if (focusList.isNullOrEmpty()) return
            // If the parsed list is not an ArrayList, the cast throws, the catch drops only the
            // focus cache, and the circle cache is still read.
            recommendedAdapter?.recommendedBeans = focusList as ArrayList<RecommendedBean.ResultBean>
            recommendedAdapter?.notifyDataSetChanged()
        } catch (e: Throwable) {
        }

        val myCircleCache = StringPrefs.getString("my_circle")
        if (!TextUtils.isEmpty(myCircleCache)) {
            try {
                val circleBeans = JSON.parseArray(myCircleCache, DynamicInfoBean.ResultBean::class.java)
                if (circleBeans.isNullOrEmpty()) {
                    // The circle section is toggled by setting count to 0 or 1, while the list
                    // itself goes into beans.
                    findMyCircleAdapter?.count = 0
                    findMyCircleAdapter?.notifyDataSetChanged()
                    return
                }
                val list = ArrayList<DynamicInfoBean.ResultBean>()
                circleBeans.forEach {
                    list.add(it)
                }
                findMyCircleAdapter?.count = 1
                findMyCircleAdapter?.beans = list
                findMyCircleAdapter?.notifyDataSetChanged()
            } catch (e: Throwable) {
            }
        }

        val followShopCache = StringPrefs.getString("my_shop")
        if (!TextUtils.isEmpty(followShopCache)) {
            try {
                val shopBeans = JSON.parseArray(followShopCache, FollowShopBean.ResultBean::class.java)
                if (shopBeans.isNullOrEmpty()) {
                    followShopAdapter?.setItemCount(0)
                    followShopAdapter?.notifyDataSetChanged()
                    return
                }
                followShopAdapter?.setItemCount(1)
                followShopAdapter?.beans = shopBeans
                followShopAdapter?.notifyDataSetChanged()
            } catch (e: Throwable) {
            }
        }

        val followAnswerCache = StringPrefs.getString("my_answer")
        if (!TextUtils.isEmpty(followAnswerCache)) {
            try {
                val answerBeans = JSON.parseArray(followAnswerCache, HomeFollowAnswerBean.ResultBean::class.java)
                if (answerBeans.isNullOrEmpty()) {
                    followAnswersAdapter?.setItemCount(0)
                    followAnswersAdapter?.notifyDataSetChanged()
                    return
                }
                followAnswersAdapter?.setItemCount(1)
                followAnswersAdapter?.beans = answerBeans
                followAnswersAdapter?.notifyDataSetChanged()
            } catch (e: Throwable) {
            }
        }
    }


    /**
     * Mirrors the base-class refresh flag onto the refresh layout. The null check covers a call
     * arriving when the synthetic view is absent. The layout is only written when its state
     * differs.
     */
    override fun onRefresh(isRefreash: Boolean) {
        super.onRefresh(isRefreash)
        if (swipeRefreshView == null) return
        if (swipeRefreshView.isEnableRefresh() != isRefreash) {
            swipeRefreshView.setEnableRefresh(isRefreash)
        }
    }

    /**
     * initRecyclerLayout must run before initAdapters. setAdapters is a safe call on
     * delegateAdapter and would silently do nothing if delegateAdapter were still null.
     */
    override fun initView() {
        super.initView()
        EventBus.getDefault().register(this)
        initRefreshLayout()
        initListeners()
        initRecyclerLayout()
        initAdapters()
    }

    /**
     * The VirtualLayoutManager is used only to construct the DelegateAdapter. The RecyclerView
     * itself is laid out by a vertical LinearLayoutManager.
     */
    private fun initRecyclerLayout() {
        val layoutManager = VirtualLayoutManager(context!!)
        delegateAdapter = DelegateAdapter(layoutManager, false)
        val linearLayoutManager = LinearLayoutManager(context!!)
        linearLayoutManager.orientation = RecyclerView.VERTICAL
        recyclerView.layoutManager = linearLayoutManager
        recyclerView.adapter = delegateAdapter
    }

    /**
     * Creates each section adapter, wires its listeners and registers all of them in display
     * order. Each !! refers to an adapter assigned a few lines above.
     */
    private fun initAdapters() {
        recommendedAdapter = createRecommendedAdapter(ArrayList())
        findMyCircleAdapter = FindMyCircleAdapter()
        findMyCircleAdapter?.circleListener = RecommendedCircleActionListener(this)
        followAnswersAdapter = RecommendFollowAnswersList()
        followShopAdapter = RecommendFollowShop()
        errorEmptyAdapter = ErrorEmptyAdapter()
        homeIssuePostAdapter = HomeIssuePostAdapter()
        errorEmptyAdapter?.retryListener = RecommendedRetryListener(this)

        delegateAdapters.add(findMyCircleAdapter!!)
        delegateAdapters.add(homeIssuePostAdapter!!)
        delegateAdapters.add(followAnswersAdapter!!)
        delegateAdapters.add(followShopAdapter!!)
        delegateAdapters.add(recommendedAdapter!!)
        delegateAdapters.add(errorEmptyAdapter!!)

        delegateAdapter?.setAdapters(delegateAdapters)
        delegateAdapter?.notifyDataSetChanged()
    }

    /**
     * Empties the note list and sets the footer to status 3 before requesting page 1. Resetting
     * pageNumber to 0 makes showRecommendedList replace the list rather than append to it.
     */
    fun reloadFirstPage() {
        recommendedAdapter?.recommendedBeans?.clear()
        recommendedAdapter?.notifyDataSetChanged()
        errorEmptyAdapter?.setStatus(3)
        pageNumber = 0
        isLoading = true
        mPresenter?.loadNoteList(1,feedType)
    }

    private fun initListeners() {
        // On each host resume, marks as liked any shown note whose id containsPostId reports,
        // unless it is already "1". Its likeCount string is incremented, for example "12" becomes
        // "13". The adapter is notified once, and only if at least one note changed.
        observeHost(object : LifecycleObserver{
            @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
            fun onResume(life: LifecycleOwner){
                val recommendAdapter = recommendedAdapter ?: return
                val dataList = recommendAdapter.recommendedBeans ?: return
                var isNeedResumer = 0
                dataList.forEachIndexed { index, resultBean ->
                    resultBean?.let {bean ->
                        if(containsPostId(bean.id)){
                            if(bean.isLike != "1"){
                                recommendAdapter.recommendedBeans?.get(index)?.isLike = "1"
                                val count = recommendAdapter.recommendedBeans?.get(index)?.likeCount
                                count?.let {
                                    recommendAdapter.recommendedBeans?.get(index)?.likeCount = (count.toInt() + 1).toString()
                                }
                                isNeedResumer ++
                            }
                        }
                    }
                }

                if(isNeedResumer > 0 ) recommendAdapter.notifyDataSetChanged()
            }
        })

        // An unattached View used only as an accumulator. Scrolling it by each dy makes its
        // scrollY track the list's total vertical offset.
        val calculateHeightView = View(context)
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                calculateHeightView.scrollBy(0, dy)
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Checked only when scrolling stops. The scroll-to-top icon appears once the
                // offset exceeds one screen height, for example an offset of 2000 on a 1920-pixel
                // screen shows it.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    LogUtils.verboseWithTag("DaLongScrollY", "${calculateHeightView.scrollY}     ${ScreenUtils.getScreenHeight(context)}")
                    icoSlidingTop.visibility = if (calculateHeightView.scrollY > ScreenUtils.getScreenHeight(context)) View.VISIBLE else View.GONE
                }
            }
        })
        // The same accumulator view is handed to the scroll-to-top click listener inside an
        // ObjectRef.
        icoSlidingTop.setOnClickListener(RecommendedScrollToTopClickListener(this,Ref.ObjectRef<View?>().apply { element = calculateHeightView }))
    }

    /**
     * Both refresh and load-more default to disabled when the arguments or their flags are
     * missing.
     */
    private fun initRefreshLayout() {
        val refreshHeader = BrasanixHeader(context)
        swipeRefreshView.setRefreshHeader(refreshHeader)
        swipeRefreshView.setHeaderHeight(50f)
        swipeRefreshView.setHeaderMaxDragRate(1.5f)
        swipeRefreshView.setOnRefreshLoadMoreListener(this)
        swipeRefreshView.setEnableRefresh(arguments?.getBoolean("is_refresh") ?: false)
        swipeRefreshView.setEnableLoadMore(arguments?.getBoolean("is_loadmore") ?: false)
    }


    private fun createRecommendedAdapter(beans: ArrayList<RecommendedBean.ResultBean>): RecommendedAdapter {
        val adapter = RecommendedAdapter()
        adapter.recommendedBeans = beans
        adapter.listener = RecommendedItemListener2(this)
        return adapter
    }

    /**
     * Pull-to-refresh resets pageNumber to 0 so the first page replaces the list. It also reloads
     * the user info, profile and topics sections.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        LogUtils.verboseWithTag("DaLong", "开始下拉刷新")
        pageNumber = 0
        isLoading = true
        mPresenter?.loadNoteList(1, feedType)
        mPresenter?.loadUserInfo()
        mPresenter?.loadUserProfile()
        mPresenter?.loadHomeTopics()
    }

    /**
     * Requests the page after the last successful one. pageNumber itself is advanced only in
     * showRecommendedList.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        isLoading = true
        mPresenter?.loadNoteList(pageNumber + 1, feedType)
    }

    override fun onRefreshStart() {
    }

    override fun onCollectSuccess(
        t: com.google.gson.JsonObject?,
        position: Int
    ) {
        ToastUtils.showToast("收藏成功")
    }

    override fun onRefreshEnd() {
    }

    /**
     * Forwards updateTotal to notifyUpdate only when it is non-null and the fragment still has a
     * context.
     */
    override fun onIntegralSuccess(
        position: Int,
        t: IntegralBean?
    ) {
        t?.result?.updateTotal?.let {
            context?.apply {
                notifyUpdate(this,it)
            }
        }
    }

    override fun onRecommendedError(t: Throwable?) {
        isLoading = false
        handleLoadError(t)
    }

    override fun onRecommendedSuccess(t: RecommendedBean?) {
        isLoading = false
        showRecommendedList(t)
    }

    /**
     * Only clears the loading state; the circle section keeps whatever it showed before.
     */
    override fun onCircleError(t: Throwable?) {
        showSuccess()
    }

    /**
     * A non-empty result is shown and saved under "my_circle", which showCachedData parses back as
     * a JSON array. An empty or null result hides the section and stores "", which showCachedData
     * skips.
     */
    override fun onCircleSuccess(circleHomeBean: DynamicInfoBean?) {
        showSuccess()
        val result = circleHomeBean?.result
        if (result != null && result!!.size > 0) {
            StringPrefs.putString2("my_circle", result.toString())
            findMyCircleAdapter?.count = 1
            findMyCircleAdapter?.beans = result!!
            findMyCircleAdapter?.notifyDataSetChanged()
        } else {
            findMyCircleAdapter?.count = 0
            findMyCircleAdapter?.notifyDataSetChanged()
            StringPrefs.putString2("my_circle", "")
        }
    }

    /**
     * No threadMode is given, so EventBus delivers this on the posting thread. The pending-post
     * section shows only when isShow is set and a bean is present; otherwise it is hidden.
     */
    @Subscribe
    fun refreshIssuePost(event: SavePostEvent){
        if(event.isShow && event.savePostBean != null){
            homeIssuePostAdapter?.count = 1
            homeIssuePostAdapter?.beans = event.savePostBean!!
            homeIssuePostAdapter?.notifyDataSetChanged()
        }else{
            homeIssuePostAdapter?.count = 0
            homeIssuePostAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * Hides the pending-post section whenever the fragment stops.
     */
    override fun onStop() {
        super.onStop()
        if(homeIssuePostAdapter?.count ==1 ){
            homeIssuePostAdapter?.count = 0
            homeIssuePostAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * Hides the pending-post section when the page becomes invisible. The isViewInitiated check
     * skips this before the view exists.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if(!isVisibleToUser){
            if(isViewInitiated){
                if(homeIssuePostAdapter?.count ==1 ){
                    homeIssuePostAdapter?.count = 0
                    homeIssuePostAdapter?.notifyDataSetChanged()
                }
            }
        }
    }

    override fun onShopError(t: Throwable?) {
        showSuccess()
    }

    /**
     * Same pattern as onCircleSuccess, using the "my_shop" cache key and setItemCount.
     */
    override fun onShopSuccess(bean: FollowShopBean?) {
        showSuccess()
        val result = bean?.result
        if (result != null && result!!.size > 0) {
            StringPrefs.putString2("my_shop", result.toString())
            followShopAdapter?.setItemCount(1)
            followShopAdapter?.beans = result!!
            followShopAdapter?.notifyDataSetChanged()
        } else {
            followShopAdapter?.setItemCount(0)
            followShopAdapter?.notifyDataSetChanged()
            StringPrefs.putString2("my_shop", "")
        }
    }

    override fun onAnswerError(t: Throwable?) {
        showSuccess()
    }

    /**
     * Same pattern as onCircleSuccess, using the "my_answer" cache key and setItemCount.
     */
    override fun onAnswerSuccess(homeFollowAnswerBean: HomeFollowAnswerBean?) {
        showSuccess()
        val result = homeFollowAnswerBean?.result
        if (result != null && result!!.size > 0) {
            StringPrefs.putString2("my_answer", result.toString())
            followAnswersAdapter?.setItemCount(1)
            followAnswersAdapter?.beans = result!!
            followAnswersAdapter?.notifyDataSetChanged()
        } else {
            followAnswersAdapter?.setItemCount(0)
            followAnswersAdapter?.notifyDataSetChanged()
            StringPrefs.putString2("my_answer", "")
        }
    }

    /**
     * Stops both refresh indicators. Only a first-page failure clears the list and sets footer
     * status 1. A later-page failure keeps the list and pageNumber, so the next load-more retries
     * that page.
     */
    private fun handleLoadError(t: Throwable?) {
        showSuccess()
        swipeRefreshView.finishLoadMore()
        swipeRefreshView.finishRefresh()
        if (pageNumber == 0) {
            recommendedAdapter?.recommendedBeans?.clear()
            recommendedAdapter?.notifyDataSetChanged()
            errorEmptyAdapter?.setStatus(1)
        }
    }

    /**
     * Load-more stays enabled only when the page has at least 10 items, so a page of 7 disables
     * it. A non-empty first page replaces the list, rewrites "focus", sets status 4 and advances
     * pageNumber. An empty first page clears the list and cache, sets status 2 and leaves
     * pageNumber at 0. Later pages append, with null treated as empty, and always advance
     * pageNumber.
     */
    private fun showRecommendedList(t: RecommendedBean?) {
        swipeRefreshView.finishLoadMore()
        swipeRefreshView.finishRefresh()
        val item = t?.result
        swipeRefreshView.setEnableLoadMore((item?.size ?: 0) >= 10)
        if (pageNumber == 0) {
            if (item != null && item.size > 0) {
                recommendedAdapter?.recommendedBeans = item!!
                StringPrefs.putString2("focus", item.toString())
                showSuccess()
                errorEmptyAdapter?.setStatus(4)
                pageNumber++
            } else {
                StringPrefs.putString2("focus", "")
                recommendedAdapter?.recommendedBeans?.clear()
                errorEmptyAdapter?.setStatus(2)
            }
        } else {
            errorEmptyAdapter?.setStatus(4)

            recommendedAdapter?.recommendedBeans?.addAll(item.orEmpty())
            pageNumber++
        }
        recommendedAdapter?.notifyDataSetChanged()
    }

    /**
     * Events with type 1 are ignored. Otherwise every note by the given user is removed. Matches
     * are collected first and removed afterwards, because removing inside forEach would modify the
     * list while iterating it.
     */
    @Subscribe
    fun blackListEvent(bean: BlackListEvent) {
        if (bean.type == 1) return

        val removeList = ArrayList<RecommendedBean.ResultBean>()
        recommendedAdapter?.recommendedBeans?.forEach {
            if(it.appUserid == bean.userId){
                removeList.add(it)
            }
        }
        recommendedAdapter?.recommendedBeans?.removeAll(removeList)

        recommendedAdapter?.notifyDataSetChanged()
    }

    /**
     * Pairs with the register call in initView, so events stop once the fragment is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun isIgnored(): Boolean = false

    override fun getTrackName(context: Context): String {
        return context.getString(R.string.HomeAttentionPage)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Delivered on the main thread. It reruns prepareData after login only when both base-class
     * flags show the view and data setup have happened.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun loginEvent(event: LoginMessage) {
        if (isDataInitiated && isInitView)
            prepareData()
    }
}
