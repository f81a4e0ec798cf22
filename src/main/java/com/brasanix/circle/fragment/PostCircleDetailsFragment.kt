/*
 * Shows a paged list of posts for one list id, fetched through the presenter in one of two modes
 * chosen by the net_type argument, and keeps the RecommendedAdapter's list in step with the
 * presenter callbacks. newInstance stores the refresh and load-more flags, the mode and the list
 * id in the arguments. initView installs an empty adapter, and prepareData or a pull runs
 * onRefresh, which requests page 1. Results arrive through onDataLoaded or the failure callbacks,
 * and pageIndex8 decides whether a page replaces or extends the list. Menu and tag callbacks edit
 * that list in place, and EventBus events remove blocked authors or reload after login.
 */
package com.brasanix.circle.fragment

import android.arch.lifecycle.Lifecycle
import android.arch.lifecycle.LifecycleObserver
import android.arch.lifecycle.LifecycleOwner
import android.arch.lifecycle.OnLifecycleEvent
import android.os.Bundle
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.View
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
import com.brasanix.circle.base.CircleBaseActivity
import com.brasanix.circle.bean.IntegralBean
import com.brasanix.circle.bean.RecommendedBean
import com.brasanix.circle.configuration.MenuConfig
import com.brasanix.circle.configuration.showMenuDialog
import com.brasanix.circle.model.CircleDataRepository
import com.brasanix.circle.presenter.NotePresenter
import com.brasanix.circle.view.CircleFeedView
import com.brasanix.circle.other.containsPostId
import com.brasanix.circle.other.notifyUpdate
import com.brasanix.tools.prefs.AppPrefs
import com.brasanix.tools.util.ToastUtils
import kotlinx.android.synthetic.main.fragment_recommended.*
import kotlin.jvm.internal.Ref
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PostCircleDetailsFragment : CircleBaseFragment<CircleDataRepository, CircleFeedView, NotePresenter>(), OnRefreshLoadMoreListener, CircleFeedView {

    /**
     * Holds the last mode given to applyLoadMode. createAdapter hides avatars when it is "1", and
     * handleData leaves the load-more switch alone when it is "2".
     */
    private var loadMode = "0"

    /**
     * Stores the mode and adjusts the current adapter. "0" shows avatars and "1" hides them, and
     * both can only turn load-more on, never off. "2" hides avatars and turns load-more off. Any
     * other value only updates loadMode. The adapter is left untouched if the view or adapter does
     * not exist yet.
     */
    fun applyLoadMode(isLoadMore:String) {
        loadMode = isLoadMore
        when(isLoadMore){
            "0" ->{
                if (recyclerView != null && recyclerView.getAdapter()!=null) {
                    val adapter = recyclerView.getAdapter() as RecommendedAdapter
                    val size = adapter.recommendedBeans?.size!!

                    // For example, a list of 9 items leaves load-more as it was, and a list of 10
                    // turns it on.
                    if (size >= 10) {
                        if (swipeRefreshView!=null) {
                            swipeRefreshView.setEnableLoadMore(true)
                        }
                    }

                    adapter.showAvatar = true

                }

            }

            "1" ->{
                if (recyclerView != null && recyclerView.getAdapter()!=null) {
                    val adapter = recyclerView.getAdapter() as RecommendedAdapter
                    val size = adapter.recommendedBeans?.size!!

                    if (size >= 10) {
                        if (swipeRefreshView!=null) {
                            swipeRefreshView.setEnableLoadMore(true)
                        }
                    }

                    adapter.showAvatar = false

                }
            }
            "2" -> {
                if (recyclerView != null && recyclerView.getAdapter()!=null) {
                    val adapter = recyclerView.getAdapter() as RecommendedAdapter

                    adapter.showAvatar = false

                }
                if (swipeRefreshView!=null) {
                    swipeRefreshView.setEnableLoadMore(false)
                }
            }
        }
    }

    var callback = ShareRecommendedListener(this)
    var scrollOffset = 0

    private var actionCallback = PostMenuActionListener(this)

    /**
     * Toast texts indexed by the tag passed to onTagUpdated, so tags 0 to 7 each need an entry
     * here.
     */
    private var tagMessages = arrayOf("隐藏成功", "取消隐藏成功", "设为精华成功",
            "取消精华成功", "置顶成功", "取消置顶成功", "设为公告成功", "取消公告成功")

    override fun getLayoutUI(): Int {
        return R.layout.fragment_recommended
    }

    /**
     * Shows the loading state, then runs the same page-1 request as a pull-to-refresh. It is also
     * used to reload after the list empties and after login.
     */
    override fun prepareData() {
        showLoading()
        onRefresh(swipeRefreshView)
    }

    /**
     * Puts both the scroll helper and the list back at the top, so the helper's scrollY matches
     * the list again.
     */
    override fun onInitData() {
        super.onInitData()
        if (scrollHelperView!=null) {
            scrollHelperView?.scrollTo(0,0)
        }
        if (recyclerView!=null) {
            recyclerView?.scrollToPosition(0)
        }
    }

    /**
     * Passes the flag to the base class and changes the refresh layout only when its enable state
     * differs. It does nothing if the layout is absent.
     */
    override fun onRefresh(isRefreash: Boolean) {
        super.onRefresh(isRefreash)
        swipeRefreshView ?: return
        if (swipeRefreshView.isEnableRefresh()!=isRefreash) {
            swipeRefreshView.setEnableRefresh(isRefreash)
        }
    }

    private fun initRefreshLayout() {
        val header = BrasanixHeader(context)

        swipeRefreshView.apply {
            setRefreshHeader(header)
            setHeaderHeight(50f)
            setHeaderMaxDragRate(1.5f)

            setOnRefreshLoadMoreListener(this@PostCircleDetailsFragment)
            // Refresh and load-more start from the flags stored by newInstance and default to off
            // when the arguments are missing.
            setEnableRefresh(this@PostCircleDetailsFragment.arguments?.getBoolean("is_refresh")?:false)
            setEnableLoadMore(this@PostCircleDetailsFragment.arguments?.getBoolean("is_loadmore")?:false)
        }

    }

    private var currentPosition = 0

    /**
     * Number of pages loaded so far, where 0 means nothing is shown yet. onRefresh resets it and
     * handleData increments it. onLoadMore uses it to pick the next page, and handleError uses it
     * to decide on a full-page error.
     */
    private var pageIndex8 = 0
    private fun createAdapter(beans: ArrayList<RecommendedBean.ResultBean>) : RecommendedAdapter{
        val recommendedAdapter = RecommendedAdapter()
        val netType = arguments?.getString(netTypeKey,"")

        // The top marker is shown only in the dynamic mode.
        recommendedAdapter.showTop = netType.equals(dynamicNetKey)

        recommendedAdapter.recommendedBeans = beans
        recommendedAdapter.showClick = false

        // This makes an adapter built after applyLoadMode("1") hide avatars too.
        if (loadMode == "1") {
            recommendedAdapter.showAvatar = false
        }

        recommendedAdapter.listener = PostDetailsAdapterListener(this)
        return recommendedAdapter
    }


    override fun onDataEmpty() {

    }

    override fun onPostFinished() {
    }

    override fun onCollectSuccess(t: JsonObject?, position: Int) {
        ToastUtils.showToast("收藏成功")
    }

    /**
     * Resets paging and requests page 1 for the stored list id. loadNotes is used for the dynamic
     * key and loadHotNotes for the essence key, and any other net_type sends no request. The list
     * id argument must be present, or the !! throws.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        pageIndex8 = 0
        val netType = arguments?.getString(netTypeKey, "")
        if (netType == dynamicNetKey) {
            mPresenter?.loadNotes(1, arguments?.getString(listIdKey)!!)
        } else if (netType == essenceNetKey) {
            mPresenter?.loadHotNotes(1, arguments?.getString(listIdKey)!!)
        }
    }

    /**
     * Asks for page pageIndex8 + 1. After the first successful page pageIndex8 is 1, so the next
     * request is page 2.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        val netType = arguments?.getString(netTypeKey, "")
        if (netType == dynamicNetKey) {
            mPresenter?.loadNotes(pageIndex8 + 1, arguments?.getString(listIdKey)!!)
        } else if (netType == essenceNetKey) {
            mPresenter?.loadHotNotes(pageIndex8 + 1, arguments?.getString(listIdKey)!!)
        }
    }

    override fun onCompleted() {
    }

    /**
     * Applies a successful tag action to the item at position. Tag 0 removes it, 1 sets isHide to
     * "0", 2 and 3 set or clear isGood, 4 and 5 pin or unpin, and 6 and 7 set or clear isNotice.
     * It then toasts the matching tagMessages entry and reports any update total carried by t.
     */
    override fun onTagUpdated(t: IntegralBean?, position: Int, tag: Int) {
        when(tag) {
            0 -> {
                //do删除
                if ((((recyclerView.adapter) as RecommendedAdapter).recommendedBeans?.size ?: 0) > 0) {
                    ((recyclerView.adapter) as RecommendedAdapter).recommendedBeans?.removeAt(position)
                    recyclerView.adapter!!.notifyDataSetChanged()
                }
                //如果删除完了，重新加载数据
                if (((recyclerView.adapter) as RecommendedAdapter).recommendedBeans?.size?:0 <= 0) {
                    prepareData()
                }
            }
            1 -> {
                //do隐藏0
                (recyclerView.adapter as RecommendedAdapter).recommendedBeans?.get(position)?.setIsHide("0")
            }
            2 -> {
                //do设置精华1
                (recyclerView.adapter as RecommendedAdapter).recommendedBeans?.get(position)?.setIsGood("1")
            }
            3 -> {
                //do取消精华
                val netType = arguments?.getString(netTypeKey, "")

                // In the dynamic list the item stays, with isGood set to "0". In the essence list
                // it is removed, and the list reloads if that empties it.
                if (netType == dynamicNetKey) {
                    (recyclerView.adapter as RecommendedAdapter).recommendedBeans?.get(position)?.setIsGood("0")
                } else if (netType == essenceNetKey) {
                    var sizes = ((recyclerView.adapter) as RecommendedAdapter).recommendedBeans?.size!!
                    if (sizes > 0) {
                        ((recyclerView.adapter) as RecommendedAdapter).recommendedBeans?.removeAt(position)
                        recyclerView.adapter!!.notifyDataSetChanged()
                    }
                    //如果删除完了，重新加载数据
                    if (((recyclerView.adapter) as RecommendedAdapter).recommendedBeans?.size?:sizes <= 0) {
                        prepareData()
                    }
                }
            }
            4 -> {
                //do置顶1
                val item = (recyclerView.adapter as RecommendedAdapter).recommendedBeans?.get(position)
                // The pinned item moves to the top. For example, pinning position 3 in [a, b, c,
                // d] gives [d, a, b, c].
                item?.setIsTop("1")
                //增加移动
                (recyclerView.adapter as RecommendedAdapter).recommendedBeans?.removeAt(position)
                if (item != null) {
                    (recyclerView.adapter as RecommendedAdapter).recommendedBeans?.add(0, item)
                }
                recyclerView.adapter!!.notifyDataSetChanged()
            }
            5 -> {
                //do取消置顶0
                val data = (recyclerView.adapter as RecommendedAdapter).recommendedBeans
                val item = data?.get(position)
                (recyclerView.adapter as RecommendedAdapter).recommendedBeans?.removeAt(position)
                item?.setIsTop("0")

                // After the item is removed, the loop finds the first remaining entry that is not
                // pinned and reinserts the item there, just below the remaining pinned ones.
                // Example: with isTop values [1, 1, 0, 0] and position 1, removal leaves [1, 0,
                // 0]. The first unpinned index is 1, so the item goes back to index 1. If every
                // remaining entry is pinned, isEd stays at size and the item goes to the end.
                var isEd = data?.size!!

                for (i in 0..(data.size - 1)) {
                    if (data[i].isTop != "1") {
                        isEd = i
                        break
                    }
                }

                if (item != null)
                    (recyclerView.adapter as RecommendedAdapter).recommendedBeans?.add(isEd, item)
                recyclerView.adapter!!.notifyDataSetChanged()
            }
            6 -> {
                //do设置公告1
                (recyclerView.adapter as RecommendedAdapter).recommendedBeans?.get(position)?.isNotice = ("1")
            }
            7 -> {
                //do取消公告0
                (recyclerView.adapter as RecommendedAdapter).recommendedBeans?.get(position)?.isNotice = ("0")
            }
        }
        ToastUtils.showToast(tagMessages[tag])
        // The total is reported only when both the result and a context exist.
        t?.getResult()?.let { result ->
            val total = result.getUpdateTotal()
            context?.let { notifyUpdate(it, total) }
        }
    }

    override fun onTagIgnored(tag: Int) {

    }

    override fun onRequestStart() {

    }

    /**
     * Removes the post at position and redraws the whole list.
     */
    override fun onItemRemoved(t: JsonObject?, position: Int) {
        (recyclerView.adapter as RecommendedAdapter).recommendedBeans?.removeAt(position)
        recyclerView.adapter!!.notifyDataSetChanged()
    }

    /**
     * 显示actiondialog实现
     * @param t  角色信息，result 为 owner、admin 时显示管理菜单
     */
    override fun showActionDialog(t: JsonObject?, position: Int) {
        // The role is read from the "result" field. Owner and admin get the full menu. Any other
        // role gets options 1 and 3, plus option 4 when the post's appUserid equals the stored
        // userID.
        if (t != null && t.has("result")) {
            val p1 = t.get("result")
            val role = p1?.asString
            val item = (recyclerView.adapter as RecommendedAdapter).recommendedBeans?.get(position)

            when (role) {
                "owner", "admin" -> {
                    val arrOne = MenuConfig.getMenuOptions(1)
                    val arrTwo = MenuConfig.getMenuOptions(3)
                    var dit:Array<Any>? = null
                    if (AppPrefs.getString("userID").equals(item?.appUserid)) {
                        dit = MenuConfig.getMenuOptions(4)
                    }
                    // Each pair 5/6, 7/8 and 11/12 is chosen by whether isHide, isGood or isNotice
                    // equals "0". A null item takes the second option of each pair.
                    val arrThree = MenuConfig.getMenuOptions(if (item?.isHide.equals("0")) 5 else 6)
                    val arrFour = MenuConfig.getMenuOptions(if (item?.isGood.equals("0")) 7 else 8)

                    var arrFive:Array<Any>? = null
                    val netType = arguments?.getString(netTypeKey, "")

                    // The pin and unpin options are offered only in the dynamic mode.
                    if (netType.equals(dynamicNetKey)) {
                        val setTop = if (item?.isTop.equals("0")) 9 else 10
                        arrFive = MenuConfig.getMenuOptions(setTop)
                    }
                    val arrSix = MenuConfig.getMenuOptions(if (item?.isNotice.equals("0")) 11 else 12)

                    // listOfNotNull drops the options that were not chosen. Each remaining array
                    // gives its name at index 0 and its id at index 1, so names and ids stay
                    // aligned by index.
                    val arrays = listOfNotNull(arrOne, arrTwo, dit, arrThree,arrFour,arrFive,arrSix)

                    var listNames = ArrayList<String>(arrays.map{ it[0] as String })
                    var listIds = ArrayList<Int>(arrays.map{ it[1] as Int })

                    this.showMenuDialog(0, position,
                        listNames, listIds, context!!, actionCallback)
                }
                else -> {
                    val arrOne = MenuConfig.getMenuOptions(1)
                    val arrTwo = MenuConfig.getMenuOptions(3)
                    var dit:Array<Any>? = null
                    if (AppPrefs.getString("userID").equals(item?.appUserid)) {
                        dit = MenuConfig.getMenuOptions(4)
                    }

                    val arrays = listOfNotNull(arrOne, arrTwo, dit)
                    var listNames = ArrayList<String>(arrays.map{ it[0] as String })
                    var listIds = ArrayList<Int>(arrays.map{ it[1] as Int })

                    this.showMenuDialog(0, position,
                        listNames, listIds, context!!, actionCallback)
                }
            }
        } else {
            ToastUtils.showToast("获取角色信息失败")
        }

    }

    override fun onLoadFailed(t: Throwable) {
        handleError(t)
    }

    override fun onDataLoaded(t: RecommendedBean?) {
        handleData(t)
    }

    override fun onRefreshFailed(t: Throwable) {
        handleError(t)
    }

    override fun showUpdateTotal(position: Int, t: IntegralBean?) {
        t?.getResult()?.let { result ->
            val total = result.getUpdateTotal()
            context?.let { notifyUpdate(it, total) }
        }
    }

    private fun handleError(t: Throwable) {
        // Full-page error states apply only before the first page is shown. A server error with a
        // message shows that message and stops the presenter.
        if (pageIndex8 == 0) {
            if (t is ServerResponseException) {
                if (!TextUtils.isEmpty(t.message)) {
                    t.message?.let { showNetWork(it,R.drawable.empty_dynamic) }
                } else {
                    showError()
                }
                mPresenter?.onDestroy()
            } else {
                showError()
            }
        }
        // Both the header and the footer are finished on every error, so neither keeps spinning.
        swipeRefreshView.apply {
            finishLoadMore()
            finishRefresh()
        }
    }

    /**
     * Finishes both refresh and load-more before applying the page, because either request may
     * have produced it.
     */
    private fun handleData(t: RecommendedBean?) {
        swipeRefreshView.apply {
            finishLoadMore()
            finishRefresh()
        }

        val item = t?.result
        if (loadMode != "2") {
            // Load-more stays on only while a page returns at least 20 items, so a page of 19 ends
            // paging. Mode "2" keeps the switch as applyLoadMode left it.
            swipeRefreshView.setEnableLoadMore((item?.size?:0)>=20)
        }

        // The first page replaces the adapter list, and only a non-empty one advances pageIndex8.
        // Later pages are appended.
        if (pageIndex8 == 0) {
            // An empty first page leaves pageIndex8 at 0. A later load-more then asks for page 1
            // again, and errors still show full-page.
            if (item != null && item.size > 0) {
                //do success
                (recyclerView.adapter as RecommendedAdapter).recommendedBeans = item
                showSuccess()
                pageIndex8++
            } else {
                //do null
                showEmpty("暂无内容哦",R.drawable.empty_content)
            }
        } else {
            item?.let { (recyclerView.adapter as RecommendedAdapter).recommendedBeans?.addAll(it) }
            // Later pages advance the counter even when they come back null.
            pageIndex8++
        }
        recyclerView.adapter!!.notifyDataSetChanged()
    }

    /**
     * Registers with EventBus, and onDestroy unregisters. The adapter starts empty, so later
     * callbacks can cast recyclerView.adapter to RecommendedAdapter.
     */
    override fun initView() {
        super.initView()
        EventBus.getDefault().register(this)
        initRefreshLayout()
        setupScrollListeners()
        recyclerView.adapter = createAdapter(arrayListOf())
    }
    /**
     * A detached View used as a counter. onScrolled scrolls it by each dy, so its scrollY tracks
     * the list's total vertical offset, and onInitData resets it to 0.
     */
    private var scrollHelperView:View ?= null
    fun getScrollHelperView() : View ?{
        return scrollHelperView
    }

    private fun setupScrollListeners() {
        // On each resume of the host, every post whose id containsPostId reports, and that is not
        // already liked, is marked liked and gets 1 added to its likeCount. For example, a count
        // of "5" becomes "6". The adapter redraws only if at least one item changed.
        observeHost(object : LifecycleObserver {
            @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
            fun onResume(life: LifecycleOwner) {
                recyclerView ?: return
                val recyclerViewAdapter = recyclerView.getAdapter()

                recyclerViewAdapter ?: return

                val adapter = recyclerViewAdapter as RecommendedAdapter

                val data = adapter.recommendedBeans

                data ?: return

                var offset = 0
                for (i in 0..(data.size - 1)) {
                    data[i]?.let {
                        if (containsPostId(it.id)) {
                            if (data[i]?.isLike != "1") {
                                adapter.recommendedBeans?.get(i)?.isLike = "1"
                                val likeCount1 = adapter.recommendedBeans?.get(i)?.likeCount?.toInt()
                                if (likeCount1 != null) {
                                    adapter.recommendedBeans?.get(i)?.likeCount = (likeCount1 + 1).toString()
                                }
                                offset++
                            }
                        }
                    }
                }

                if (offset > 0) {
                    adapter.notifyDataSetChanged()
                }
            }
        })

        // A running sum of dy that is shared by reference between ScrollDownListener and the
        // scroll listener below.
        val scrollSingleHeight = Ref.IntRef()
        scrollSingleHeight.element = 0
        scrollHelperView = View(context)
        recyclerView.setOnDownListener(ScrollDownListener(scrollSingleHeight))
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                scrollSingleHeight.element += dy

                scrollHelperView?.scrollBy(0, dy)

                // Once the sum passes 100 either way, every further scroll reports direction 1 to
                // the host activity for dy > 0 and 0 otherwise. For example, after steps of 60 and
                // 50 the sum is 110, so the second step reports 1. The host must be a
                // CircleBaseActivity, or the cast throws.
                if (scrollSingleHeight.element > 100 || scrollSingleHeight.element < -100) {
                    (this@PostCircleDetailsFragment.context as CircleBaseActivity<*, *, *>).onSlidingDistance(if (dy > 0) 1 else 0, 0)
                }
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // When scrolling stops, the host gets mode 2 together with the helper's scrollY,
                // which is the list's total offset.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    getScrollHelperView()?.let {
                        (this@PostCircleDetailsFragment.context as CircleBaseActivity<*, *, *>).onSlidingDistance(2, it.scrollY)
                    }
                }
            }
        })
    }

    /**
     * Becoming visible sends the same mode 2 offset, so the host gets this page's position when
     * the user switches to it.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            getScrollHelperView()?.let {
                (getContext() as CircleBaseActivity<*, *, *>).onSlidingDistance(2, it.scrollY)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }
    /**
     * Events of type 1 are ignored. For other types, posts by the event's userId are first
     * collected and then removed in one call, so the list is not changed while forEach walks it.
     */
    @Subscribe
    fun blackListEvent(bean: BlackListEvent) {
        if (bean.type == 1) {
            return
        }

        val removeList = ArrayList<RecommendedBean.ResultBean>()
        //拉黑事件
        (recyclerView.adapter as RecommendedAdapter).recommendedBeans?.forEach {
            if (it.appUserid == bean.userId) {
                removeList.add(it)
            }
        }
        (recyclerView.adapter as RecommendedAdapter).recommendedBeans?.removeAll(removeList)
        (recyclerView.adapter as RecommendedAdapter).notifyDataSetChanged()
    }

    /**
     * Reloads only once the base class reports both data and view as initialised. The event is
     * delivered on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun loginEvent(event: LoginMessage) {
        if (isDataInitiated && isInitView) {
            prepareData()
        }
    }

    override fun isIgnored(): Boolean = true

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * Argument keys and net_type values. The getters below expose them to other classes.
         */
        private val netTypeKey = "net_type"
        private val dynamicNetKey = "dynamic_net"
        private val essenceNetKey = "essence_net"
        private val listIdKey = "list_id"

        fun getDynamicNetKey(): String {
            return dynamicNetKey
        }

        fun getEssenceNetKey() : String{
            return essenceNetKey
        }

        fun getListIdKey() :String{
            return listIdKey
        }

        /**
         * Builds the fragment with its arguments. netType should be a value from getDynamicNetKey
         * or getEssenceNetKey, because any other value makes onRefresh and onLoadMore send no
         * request.
         */
        fun newInstance(isRefresh:Boolean,
                        isLoadMore:Boolean,
                        netType:String,
                        listId:String) : PostCircleDetailsFragment{

            val arguments = Bundle()

            arguments.putBoolean("is_refresh", isRefresh)
            arguments.putBoolean("is_loadmore", isLoadMore)
            arguments.putString(getNetTypeKey(),netType)
            arguments.putString(getListIdKey(),listId)

            val postCircleDetailsFragment = PostCircleDetailsFragment()
            postCircleDetailsFragment.arguments = arguments
            return postCircleDetailsFragment
        }

        fun getNetTypeKey() : String{
            return netTypeKey
        }

    }
}
