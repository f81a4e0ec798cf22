/*
 * Shows one scrolling page built from seven stacked vlayout child adapters: a followed-circles
 * header, a recommended-circles title, list and replace button, a recommended-user ranking, a
 * one-item bottom block and a paged content feed. initView wires the refresh layout, layout
 * manager, adapters and scroll listener in that order; prepareData, onRefresh, onLoadMore and the
 * login event ask the presenter for data, and the presenter answers through the CircleFragmentView
 * callbacks, which set each adapter's count and items and then notify it. pageIndex2 counts
 * content pages already shown and decides whether showContent replaces or appends. EventBus is
 * registered in initView and unregistered in onDestroy.
 */
package com.brasanix.circle.fragment

import kotlin.jvm.internal.Ref
import android.arch.lifecycle.Lifecycle
import android.arch.lifecycle.LifecycleObserver
import android.arch.lifecycle.LifecycleOwner
import android.arch.lifecycle.OnLifecycleEvent
import android.content.Context
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.VirtualLayoutManager
import com.fensato.www.base.model_circle.CircleBaseFragment
import com.fensato.www.eventbus.LoginMessage
import com.fensato.www.eventbus.RefreshFollowEvent
import com.fensato.www.utils.BrasanixHeader
import com.google.gson.JsonObject
import com.miteria.common.utils.LogUtils
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.brasanix.circle.R
import com.brasanix.circle.adapter.CircleFrgBottomAdapter
import com.brasanix.circle.adapter.CircleFrgContentAdapter
import com.brasanix.circle.adapter.CircleFrgRecommendedAdapter
import com.brasanix.circle.adapter.CircleFrgRecommendedMainTitleAdapter
import com.brasanix.circle.adapter.CircleFrgRecommendedTitleAdapter
import com.brasanix.circle.adapter.CircleFrgReplaceAdapter
import com.brasanix.circle.adapter.CircleFrgTopAdapter
import com.brasanix.circle.bean.CommendListBean
import com.brasanix.circle.bean.CreateCommunityAuthorityBean
import com.brasanix.circle.bean.IntegralBean
import com.brasanix.circle.bean.JoinCommunityNewDynamicInfoBean
import com.brasanix.circle.bean.RecommendCommunitysBean
import com.brasanix.circle.bean.RecommendedBean
import com.brasanix.circle.model.CommunityRepository
import com.brasanix.circle.presenter.CircleFragmentPresenter
import com.brasanix.circle.view.CircleFragmentView
import com.brasanix.circle.other.notifyUpdate
import com.brasanix.customviews.dialog.TDialog
import com.brasanix.tools.prefs.AppPrefs
import com.brasanix.tools.util.ScreenUtils
import com.brasanix.tools.util.ToastUtils
import java.util.LinkedList
import kotlinx.android.synthetic.main.fragment_circle.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CircleFragment : CircleBaseFragment<CommunityRepository,CircleFragmentView,CircleFragmentPresenter>(), CircleFragmentView, OnRefreshLoadMoreListener{

    /**
     * Created in initLayoutManager; initAdapters only reaches it through a safe call, so if the
     * layout manager step did not run first, setAdapters would be skipped and the list would stay
     * empty.
     */
    private var delegateAdapter: DelegateAdapter? = null
    private var topAdapter: CircleFrgTopAdapter? = null
    private var recommendedTitleAdapter: CircleFrgRecommendedTitleAdapter? = null
    var recommendedAdapter: CircleFrgRecommendedAdapter? = null
    private var replaceAdapter: CircleFrgReplaceAdapter? = null
    var recommendedMainTitleAdapter: CircleFrgRecommendedMainTitleAdapter? = null
    var bottomAdapter: CircleFrgBottomAdapter? = null
    var contentAdapter: CircleFrgContentAdapter? = null
    /**点击的View*/
    private var clickView: View? = null

    /** The replace button pressed last; it stays unclickable until the new batch arrives. */
    fun onReplaceClicked(v: View?) {
        // Only stores the reference. Both showRecommendCommunities and onRecommendFailed set it
        // back to clickable, so the button recovers whether the request succeeds or fails.
        clickView = v
    }
    /**模拟页码*/
    private var pageIndex2 = 0
    /**scrollview的滚动值*/
    var scrollOffset = 0

    /**
     * The order of adds in initAdapters is the order the blocks appear on screen, top to bottom.
     */
    private val adapterList = LinkedList<DelegateAdapter.Adapter<*>>()/**适配器集合*/
    val scrollHelper = CircleMenuItemListener(this)/**postid 菜单的点击事件*/
    val focusHelper = CircleShareListener(this)/**帖子点击收藏的事件*/


    companion object Factory {
        /**
         * 带参构造
         */
        fun newInstance(isRefresh: Boolean, isLoadMore: Boolean): CircleFragment {
            // These keys are read back in initRefreshLayout. For example, newInstance(true, false)
            // enables pull-to-refresh and starts with load-more off until showContent receives a
            // full page.
            val bundle = Bundle()
            bundle.putBoolean("is_refresh", isRefresh)
            bundle.putBoolean("is_loadmore", isLoadMore)
            val circleFragment = CircleFragment()
            circleFragment.arguments = bundle
            return circleFragment
        }
    }

    override fun getLayoutUI(): Int {
        return R.layout.fragment_circle
    }

    /**
     * The layout manager must be set up before the adapters, because initAdapters hands its list
     * to delegateAdapter. The isRegistered check keeps a second initView from registering again,
     * which EventBus rejects.
     */
    override fun initView() {
        super.initView()
        initRefreshLayout()
        initLayoutManager()
        initAdapters()
        initPlaceholder()
        initScrollListener()
        //注册EventBus
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this)
    }

    private fun initPlaceholder() {

    }
    /**
     * 初始化RefreshLayout
     */
    private fun initRefreshLayout() {
        val header = BrasanixHeader(context)
        smartRefreshLayout.setRefreshHeader(header)
        // With a 50 dp header and a drag rate of 1.5, the header can be pulled to about 75 dp.
        smartRefreshLayout.setHeaderHeight(50f)
        smartRefreshLayout.setHeaderMaxDragRate(1.5f)
        smartRefreshLayout.setOnRefreshLoadMoreListener(this)
        // Without arguments both switches fall back to false.
        smartRefreshLayout.setEnableRefresh(arguments?.getBoolean("is_refresh") ?: false)//是否支持下拉刷新
        smartRefreshLayout.setEnableLoadMore(arguments?.getBoolean("is_loadmore") ?: false)//是否支持上拉加载
        smartRefreshLayout.isFocusableInTouchMode = true

    }

    /**
     * 准备数据
     * */
    override fun prepareData() {
        // Only the fans count depends on being logged in; the other three requests are always
        // sent. showSuccess runs at once and does not wait for any of the answers.
        mPresenter?.loadTestData()
        //我的粉丝加载
        if (AppPrefs.isLogin()) {
            mPresenter?.loadFansCount()
        }
        //保存粉丝列表
        mPresenter?.loadFansList()
        //获取关注的列表
        mPresenter?.loadFocusList()
        //显示加载效果
        showSuccess()

    }

    /**
     * 滚动监听器
     */
    private fun initScrollListener() {
        // On every resume the fans count is requested again if the user is logged in. A non-null
        // topAdapter means initAdapters has already run.
        observeHost(object : LifecycleObserver {
            @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
            fun onResume(life: LifecycleOwner) {
                if (topAdapter != null) {
                    if (AppPrefs.isLogin()) mPresenter?.loadFansCount()
                }
            }
        })
        // A detached view used as a counter: each scrollBy adds dy to its scrollY, so scrollY
        // holds the total vertical scroll. Scrolling 300 px down and then 120 px up leaves 180.
        val calculateHeightView = View(context)//记录滚动的高度

        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView!!, dx, dy)
                calculateHeightView?.scrollBy(0, dy)

            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView!!, newState)
                // Visibility is decided only when scrolling stops, not on every frame. If the
                // status bar is 72 px and the counter reads 180, the scroll-to-top icon is shown;
                // at 60 it is hidden.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {//停止滑动
                    //滑动的距离大于该高度时显示 icoSlidingTop
                    LogUtils.verboseWithTag("DaLongScrollY", "${calculateHeightView.scrollY}     ${ScreenUtils.getStatusBarHeight(context)}")
                    icoSlidingTop.visibility = if (calculateHeightView.scrollY > ScreenUtils.getStatusBarHeight(context)) View.VISIBLE else View.GONE
                }

            }
        })

        // The same counter view is wrapped in a Ref.ObjectRef and given to the click listener, so
        // the listener works with the scroll total recorded above.
        icoSlidingTop.setOnClickListener(CircleFragmentScrollToTopClickListener(this, Ref.ObjectRef<View?>().apply { element = calculateHeightView }))
    }


    /**
     * 初始化layout
     */
    private fun initLayoutManager() {
        // Requires the fragment to be attached; with no context the !! throws.
        val layoutManager = VirtualLayoutManager(context!!)
        recyclerView.layoutManager = layoutManager
        // Passing false tells vlayout not to assume that the child adapters share consistent item
        // view types.
        delegateAdapter = DelegateAdapter(layoutManager, false)//创建代理适配器管理器
        recyclerView.adapter = delegateAdapter
    }

    /**
     * 初始化适配器
     */
    private fun initAdapters() {
        topAdapter = CircleFrgTopAdapter()//我的关注
        topAdapter?.listener = CircleFragmentClickListener(this)//关注点击的item事件

        recommendedTitleAdapter = CircleFrgRecommendedTitleAdapter()//推荐关注的标题 换一批
        recommendedAdapter = CircleFrgRecommendedAdapter()//推荐圈子列表的适配器

        replaceAdapter = CircleFrgReplaceAdapter()//换一批
        replaceAdapter?.listener = ReplaceClickListener(this)

        recommendedMainTitleAdapter = CircleFrgRecommendedMainTitleAdapter()//推荐关注
        recommendedMainTitleAdapter?.listener = FollowPositionListener(this)//关注事件

        bottomAdapter = CircleFrgBottomAdapter()
        // The bottom block always has exactly one item.
        bottomAdapter?.setItemCount(1)//设置适配高度

        contentAdapter = CircleFrgContentAdapter()//内容列表
        contentAdapter?.listener = CircleTopicItemListener(this)//内容列表的点击事件
        // The !! cannot fail here because every adapter was assigned just above.
        adapterList.add(topAdapter!!)
        adapterList.add(recommendedTitleAdapter!!)
        adapterList.add(recommendedAdapter!!)
        adapterList.add(replaceAdapter!!)
        adapterList.add(recommendedMainTitleAdapter!!)
        adapterList.add(bottomAdapter!!)
        adapterList.add(contentAdapter!!)
        delegateAdapter?.setAdapters(adapterList)//设置适配器
        delegateAdapter?.notifyDataSetChanged()//刷新数据集
    }

    /**
     * 刷新加载
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        // 下拉刷新回调
        pageIndex2 = 0
        // pageIndex2 is reset to 0 first, so showContent treats the next result as page one and
        // replaces the feed instead of appending to it.
        mPresenter?.loadTestData()
        //我的粉丝加载
        if (AppPrefs.isLogin()) {
            mPresenter?.loadFansCount()
        }
        //保存粉丝列表
        mPresenter?.loadFansList()
        //获取关注的列表
        mPresenter?.loadFocusList()
    }

    /**
     *上拉加载
     * */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // pageIndex2 is raised once per result that reaches showContent. After the first page it
        // is 1, so this asks for page 2.
        mPresenter?.loadFansList(pageIndex2 + 1)
    }

    /**
     * 清除推荐列表数据
     */
    override fun clearRecommendedList() {
        // A count of 0 hides the ranking block; the items are also cleared so stale users are gone
        // when it shows again.
        recommendedMainTitleAdapter?.count = 0
        recommendedMainTitleAdapter?.items?.clear()
        recommendedMainTitleAdapter?.notifyDataSetChanged()
    }

    /**
     * 显示推荐的排行
     * */
    override fun showCommendList(t: CommendListBean?) {
        // With a non-empty list, one extra ResultBean built with true is appended and the block
        // shows as a single cell. For example, 5 users give 6 items and a count of 1. A null bean
        // changes nothing, but the adapter is still notified.
        t?.run {
            val list = this.result
            if (list.size > 0) {
                list.add(CommendListBean.ResultBean(true))
                recommendedMainTitleAdapter?.count = 1
                recommendedMainTitleAdapter?.items = list
            } else {
                recommendedMainTitleAdapter?.count = 0
                recommendedMainTitleAdapter?.items?.clear()
            }
        }
        recommendedMainTitleAdapter?.notifyDataSetChanged()
    }

    override fun showLoading() {
    }

    /**
     * 获取收藏某一篇帖子的成功
     * */
    override fun onCollectSuccess(t: JsonObject?, position: Int) {
        ToastUtils.showToast("收藏成功")
    }

    override fun onCollectFailed(t: Throwable?, position: Int) {
        ToastUtils.showToast("操作失败")
    }

    /**
     * 关注成功
     */
    override fun onFocusResult(t: IntegralBean?, position: Int) {
        //替换关注集合的数据
        recommendedMainTitleAdapter?.run {
            // Both items and position must be valid here; the !! throws on a null list. hadFocus
            // is toggled between "0" and "1", and item 0 is marked as no longer in its initial
            // state.
            items!![0].isInit = false//设置为不是第一次初始化
            val item = items!![position]
            if (item.hadFocus == "0") {//未关注
                items!![position].hadFocus = "1"
                // Going from "0" to "1" calls sendFollowEvent(false, …), which posts
                // RefreshFollowEvent(true, userId). The reverse change posts false.
                sendFollowEvent(false, true, item.userId)
            } else {//已关注
                items!![position].hadFocus = "0"
                sendFollowEvent(true, true, item.userId)
            }
            notifyDataSetChanged()
        }
        //处理积分提示
        t?.run {
            // The points update is shown only when the result is present and the fragment still
            // has a context.
            val result = t.result
            result?.run {
                val updateTotal = this.updateTotal
                context?.let { notifyUpdate(it, updateTotal) }
            }
        }
    }

    /**
     * 检查创建的权限
     * */
    override fun showAuthorityDummy() {

    }

    override fun onIntegralResult(position: Int, t: IntegralBean?) {
        // Same points handling as the second half of onFocusResult, without touching any list.
        t?.run {
            val result = t.result
            result?.run {
                val updateTotal = this.updateTotal
                context?.let { notifyUpdate(it, updateTotal) }
            }
        }
    }

    /**
     * 发送 是否关注了某人
     *
     * @param isFocus 是否是 取消
     * @param isNotification 是否发送 通知
     * @param userId 用户ID
     */
    private fun sendFollowEvent(isFocus: Boolean, isNotification: Boolean, userId: String) {
        // If isNotification is false, nothing is posted. Otherwise the posted flag is the inverse
        // of isFocus.
        if (isFocus) {
            if (isNotification)
                EventBus.getDefault().post(RefreshFollowEvent(false, userId))
        } else {
            if (isNotification)
                EventBus.getDefault().post(RefreshFollowEvent(true, userId))
        }
    }



    override fun getTrackName(context: Context): String? {
        // The tracking name comes from a string resource, so it follows the device locale.
        return context.getString(R.string.HomeFindPage)
    }

    override fun isIgnored(): Boolean {
        return false
    }

    /**
     * 展示推荐圈子
     */
    override fun showRecommendCommunities(t: RecommendCommunitysBean?) {
        // An empty result hides both the title and the replace button by setting their counts to
        // 0, and clears the list. A null bean leaves all three adapters unchanged, but the replace
        // button is still re-enabled below.
        t?.run {
            val result = this.result
            if (result.size <= 0) {
                recommendedTitleAdapter?.count = 0
                replaceAdapter?.count = 0
                recommendedAdapter?.items?.clear()
            } else {
                recommendedTitleAdapter?.count = 1
                replaceAdapter?.count = 1
                recommendedAdapter?.items = result
            }
            replaceAdapter?.notifyDataSetChanged()
            recommendedTitleAdapter?.notifyDataSetChanged()
            recommendedAdapter?.notifyDataSetChanged()
        }
        clickView?.isClickable = true
    }

    /**
     * 推荐圈子失败
     */
    override fun onRecommendFailed(t: Throwable?) {
        clickView?.isClickable = true
    }

    /**
     * 创建圈子权限
     */
    override fun onCreateAuthority(t: CreateCommunityAuthorityBean?) {
        t?.run {
            val result = this.result
            // Without permission, the server's tipInfo is shown in a dialog. With permission, the
            // ARouter path for creating a circle opens with skip_type "create".
            if (!result.isFlag) {//无创建权限
                showFullPrompt(result.tipInfo)
            } else
                ARouter.getInstance().build("/circle/create/circle").withString("skip_type", "create").navigation(context)
        }
    }

    override fun onGetFailed(t: Throwable?) {
        ToastUtils.showToast("获取失败")
    }

    /***
     * 我的关注加载失败
     * */
    override fun onTopFailed(t: Throwable?) {
        // On failure the followed-circles header is hidden by dropping its count to 0.
        topAdapter?.count = 0
        topAdapter?.notifyDataSetChanged()
    }

    /**
     * get data success
     *  展示我的关注
     * @param t data
     */
    override fun showTopDynamic(t: JoinCommunityNewDynamicInfoBean?) {
        t?.run {
            // info is set before count becomes 1, so the header never shows without data.
            topAdapter?.info = this.result
            topAdapter?.count = 1
            topAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * 列表加载失败
     */
    override fun onLoadFailed(t: Throwable?) {
        val smartRefresh = smartRefreshLayout
        // Both indicators are finished because either could be running. The error page appears
        // only when the first page fails; a failed later page keeps the content already shown.
        smartRefresh?.finishLoadMore()
        smartRefresh?.finishRefresh()
        if (pageIndex2 == 0) showError()
    }

    /**
     * 展示列表
     */
    override fun showContent(t: RecommendedBean?) {
        val smartRefresh = smartRefreshLayout
        t?.run {
            val result = this.result
            // Load-more stays enabled only while a page has at least 10 items. A page of 7 is
            // treated as the last one.
            smartRefresh?.setEnableLoadMore(result.size >= 10)
            // Page one replaces or clears the feed; later pages append, and an empty later page
            // adds nothing. pageIndex2 rises even for an empty page, but not when the bean is
            // null.
            if (pageIndex2 == 0) {
                if (result.size <= 0) contentAdapter?.beans?.clear()
                else
                    contentAdapter?.beans = result
            } else {
                when {
                    result.size <= 0 -> { //无数据
                    }
                    else -> contentAdapter?.beans?.addAll(result)
                }
            }
            pageIndex2++
        }
        // Runs even for a null bean, so the indicators always stop and the success state is shown.
        contentAdapter?.notifyDataSetChanged()
        smartRefresh?.finishLoadMore()
        smartRefresh?.finishRefresh()
        showSuccess()
    }

    /**
     * 提示弹窗
     * */
    private fun showFullPrompt(content: String) {
        var tDialog: TDialog? = null
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_circle_full_prompt, null)
        view.findViewById<TextView>(R.id.content).text = content
        val confirm = view.findViewById<TextView>(R.id.confirm)
        confirm.text = "我知道了"
        // The lambda reads tDialog when the button is clicked, after the assignment below, which
        // is why it is a var captured by the closure.
        confirm.setOnClickListener { tDialog?.dismiss() }

        // The host must be an AppCompatActivity; otherwise this cast throws.
        val builder = TDialog.Builder((context as AppCompatActivity).supportFragmentManager)
        builder.setView(view)
        builder.setCancelable(true)
        builder.setWidthRatio(context, 0.7f)
        tDialog = builder.create()
                .show()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun loginEvent(event: LoginMessage) {
        // A reload happens only once both the view and the first data load are done. pageIndex2 is
        // reset so the new feed replaces the old one.
        if (isDataInitiated && isInitView) {
            pageIndex2 = 0
            prepareData()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering happens in onDestroy, not onDestroyView, so events can still arrive while
        // the view is gone; the handler is guarded by the isInitView check.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this)
    }


    override fun onDestroyView() {
        super.onDestroyView()

    }

}
