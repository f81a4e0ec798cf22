/*
 * Builds the recommended-posts screen: a banner carousel, a horizontal row of hot topics, a
 * horizontally scrolling icon menu with a scroll indicator, and a view pager holding one child
 * item fragment, all inside a pull-to-refresh layout. initView wires these views, then prepareData
 * either shows cached banner and topic JSON on the first load or asks the presenter for fresh
 * data. The presenter answers through the CircleHomeView callbacks, which store results in string
 * prefs, fill the views and end the refresh. EventBus is registered in initView and unregistered
 * in onDestroy so a ScrollEvent can expand the app bar.
 */
package com.brasanix.circle.fragment

import android.content.Context
import android.os.Bundle
import android.support.design.widget.AppBarLayout
import android.support.design.widget.CoordinatorLayout
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.View
import com.alibaba.fastjson.JSON
import com.fensato.www.base.model_circle.CircleBaseFragment
import com.fensato.www.bean.BannerClickBean
import com.fensato.www.utils.BrasanixHeader
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.brasanix.circle.R
import com.brasanix.circle.adapter.CircleViewPageAdapter
import com.brasanix.circle.adapter.FindMenuItemAdapter
import com.brasanix.circle.adapter.PostHotItemAdapter
import com.brasanix.circle.bean.PostMenuItemBean
import com.brasanix.circle.bean.RecommendedTopicBean
import com.brasanix.circle.bean.ScrollEvent
import com.brasanix.circle.model.CircleBannerRepository
import com.brasanix.circle.other.GlideImageLoader
import com.brasanix.circle.presenter.RecommendedTopicPresenter
import com.brasanix.circle.view.CircleHomeView
import com.brasanix.config.RecommendConfig
import com.brasanix.tools.prefs.StringPrefs
import com.brasanix.tools.util.DensityUtils
import com.brasanix.tools.util.DeviceUtil
import com.brasanix.tools.util.ImageUrlUtils
import com.brasanix.tools.util.ScreenUtils
import com.youth.banner.Banner
import com.youth.banner.listener.OnBannerListener
import kotlinx.android.synthetic.main.fragment_post_recommended.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * 圈子 帖子 推荐
 */
class PostRecommendedFragment: CircleBaseFragment<CircleBannerRepository, CircleHomeView, RecommendedTopicPresenter>(), CircleHomeView, OnRefreshLoadMoreListener {
    override fun getLayoutUI(): Int = R.layout.fragment_post_recommended
    /**
     * Created once per fragment instance, so the same adapter is reused when the view is rebuilt.
     */
    private val hotAdapter = PostHotItemAdapter()

    /**
     * Returns the same adapter instance that setupHotList binds to recyclerViewHot.
     */
    fun getHotAdapter():PostHotItemAdapter{
        return hotAdapter
    }

    override fun initView() {
        super.initView()
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
        // Distance in pixels that the menu scrolls per icon column; for a 1080 px wide screen at
        // density 3 it is 216 - 90 = 126 px. It is multiplied by the extra column count in
        // updateIndicatorState.
        scrollOffsetPx = (ImageUrlUtils.getScreenWidth(activity!!) * 0.2f).toInt() - ScreenUtils.dip2px(activity!!, 30f)
        setupRefresh()
        setupBanner()
        setupHotList()
        loadCategoryFragments("10000")
    }

    private fun setupHotList() {
        recyclerViewHot.layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
        recyclerViewHot.adapter = hotAdapter
        // Both click listeners get this fragment, so they can reach its public members.
        tvTopicPlaza.setOnClickListener(TopicSquareClickListener(this))
        hotAdapter.setOnItemClickListener(RecommendedTopicClickListener(this))
    }

    /**
     * Reuses the child fragments already held by the child fragment manager (for example after the
     * view is recreated), otherwise builds a new list; a new pager adapter is set on each call.
     * The first child must be a PostRecommendedItemFragment, because it is cast to that type to
     * receive categoryId as emptyMessage.
     */
    private fun loadCategoryFragments(categoryId: String) {
        var fragments: List<CircleBaseFragment<*, *, *>>? = null
        if (childFragmentManager.fragments != null && childFragmentManager.fragments.size > 0) {
            fragments = childFragmentManager.fragments as List<CircleBaseFragment<*, *, *>>
        }
        val adapter = CircleViewPageAdapter(childFragmentManager)
        if (fragments == null) {
            fragments = createDefaultFragments(categoryId)
        } else {
            (fragments[0] as PostRecommendedItemFragment).emptyMessage = categoryId
        }
        adapter.fragments = fragments
        viewpager.adapter = adapter
    }

    /**
     * Always returns a one-element list, so the pager shows a single page.
     */
    private fun createDefaultFragments(categoryId: String): ArrayList<CircleBaseFragment<*, *, *>> {
        val list = ArrayList<CircleBaseFragment<*, *, *>>()
        val fragment = PostRecommendedItemFragment.newInstance()
        fragment.emptyMessage = categoryId
        list.add(fragment)
        return list
    }

    /**
     * Holds the beans currently shown in the banner, in the same order as its image URLs; null
     * whenever the banner is hidden.
     */
    var bannerBeans: List<BannerClickBean.ResultBean>? = null
    private fun setupBanner() {
        banner.setOnBannerListener(bannerListener)
        banner?.setBannerStyle(1)
        banner?.setIndicatorGravity(1)
        banner?.setImageLoader(GlideImageLoader())
        banner?.setDelayTime(5000)
        adjustBannerSize(banner)
    }

    /**
     * Fits the banner to the screen width minus 15 dp on each side, with a fixed width-to-height
     * ratio; at 1080 px and density 3 the width is 1080 - 90 = 990 px and the height is 990 /
     * 2.5555556 ≈ 387 px.
     */
    private fun adjustBannerSize(banner: Banner) {
        val ratio = 2.5555556f
        val screenWidth = ImageUrlUtils.getScreenWidth(context)
        val marginPx = DensityUtils.dp2px(context, 15f) * 2
        val localWidth = screenWidth - marginPx
        val localHeight = localWidth / ratio

        ImageUrlUtils.setViewSize(banner, localWidth, localHeight.toInt())
    }

    /**
     * A null or empty list hides the banner and clears bannerBeans. Otherwise the list collects
     * one image URL per bean, so the size checks below only pass when beans were present.
     */
    private fun showBanners(beans: List<BannerClickBean.ResultBean>?) {
        if (beans == null || beans.isEmpty()) {
            bannerBeans = null
            banner.visibility = View.GONE
            return
        }

        val imageUrls = ArrayList<String>()
        for (item in beans) {
            imageUrls.add(item.bannerImageUrl)
        }
        bannerBeans = beans
        banner.visibility = if (imageUrls.size > 0) View.VISIBLE else View.GONE
        if (imageUrls.size > 0) {
            banner?.update(imageUrls)
        }
    }

    private val bannerListener: OnBannerListener = PostBannerClickListener(this)

    /**
     * True until the first prepareData call, so only the first load may use cached data.
     */
    private var firstLoad: Boolean = true
    private fun setupRefresh() {
        val header = BrasanixHeader(context)
        smartRefreshLayout.setRefreshHeader(header)
        smartRefreshLayout.setHeaderHeight(50f)
        smartRefreshLayout.setHeaderMaxDragRate(1.5f)
        smartRefreshLayout.setOnRefreshLoadMoreListener(this)
        // Refresh and load-more are only enabled by the flags that newInstance puts in the
        // arguments; without arguments both stay off.
        smartRefreshLayout.setEnableRefresh(arguments?.getBoolean("is_refresh")?:false)
        smartRefreshLayout.setEnableLoadMore(arguments?.getBoolean("is_loadmore")?:false)
    }

    override fun prepareData() {
        // needLoad is false only on the first call, and only while RecommendConfig.recommendedList
        // is not empty.
        var needLoad = !firstLoad || TextUtils.isEmpty(RecommendConfig.recommendedList)
        firstLoad = false
        if (needLoad == false){
            val bannerData = RecommendConfig.recommendedBanner
            if(!TextUtils.isEmpty(bannerData)) {
                val bannerList = JSON.parseArray(bannerData, BannerClickBean.ResultBean::class.java)
                showBanners(bannerList)
                // Cleared after use, so the cached banner JSON is shown at most once.
                RecommendConfig.recommendedBanner = ""
            }
            val recommendedTopic = StringPrefs.getString("recommended_topic")
            if(!TextUtils.isEmpty(recommendedTopic)){
                // A topic string that fails to parse is ignored, and the hot row simply keeps its
                // state.
                try {
                    val result = JSON.parseObject(recommendedTopic, RecommendedTopicBean.ResultBean::class.java)
                    showRecommendedTopicResult(result)
                    RecommendConfig.recommendedBanner = ""
                } catch (t: Throwable) {
                }
            }
            // Starts the header refresh, which calls onRefresh through the listener, so fresh data
            // replaces the cached views.
            smartRefreshLayout?.autoRefresh()
            showSuccess()
        }else {
            requestData()
            // With no cache, data is requested right away and the pager refresh is posted 500 ms
            // later.
            smartRefreshLayout?.postDelayed(PagerRefreshRunnable(this), 500)
        }
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
    }

    /**
     * Reloads this fragment's data and tells the pager's first page, cast to
     * PostRecommendedItemFragment, to reload its own data.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        requestData()
        val adapter = viewpager.adapter
        if (adapter != null){
            val fragments = (adapter as CircleViewPageAdapter).fragments
            if(fragments != null && !fragments.isEmpty()){
                val baseFragment = fragments[0]
                (baseFragment as PostRecommendedItemFragment).refreshData()
            }
        }
    }

    /**
     * Starts three presenter requests; each result comes back through showBanner, showPostMenu,
     * showRecommendedTopic or the error and empty callbacks. The app version is passed along with
     * the banner request.
     */
    fun requestData(){
        val getMPresenter = mPresenter
        if (getMPresenter != null){
            getMPresenter.loadBanners(DeviceUtil.getVersion(context))
        }
        mPresenter?.loadTypeTopics()
        mPresenter?.loadRecommended()
    }

    /**
     * An error still ends the refresh and shows the content state, so the refresh header does not
     * stay open.
     */
    override fun showHomeError(t: Throwable?) {
        showSuccess()
        smartRefreshLayout?.finishRefresh()
    }

    /**
     * Stores the result list's toString under "recommended_banner", or an empty string when there
     * are no banners, before showing them.
     */
    override fun showBanner(t: BannerClickBean) {
        if (t == null || t.result == null || t.result.size <= 0) {
            StringPrefs.putString2("recommended_banner", "")
        } else {
            StringPrefs.putString2("recommended_banner", t.result.toString())
        }
        showBanners(t?.result)
        smartRefreshLayout?.finishRefresh()
        showSuccess()
    }

    /**
     * A missing result clears the stored topic string but leaves the hot row as it was.
     */
    override fun showRecommendedTopic(bean: RecommendedTopicBean) {
        if (bean == null || bean.result == null){
            StringPrefs.putString2("recommended_topic", "")
            smartRefreshLayout?.finishRefresh()
            showSuccess()
            return
        }
        StringPrefs.putString2("recommended_topic", bean.result.toString())
        showRecommendedTopicResult(bean.result)
        smartRefreshLayout?.finishRefresh()
        showSuccess()
    }

    override fun showHomeEmpty() {
        indicator.visibility = View.GONE
        llindicator.visibility = View.GONE
    }

    /**
     * Makes the hot row visible and replaces the adapter's items with the topic images.
     */
    fun showRecommendedTopicResult(result:RecommendedTopicBean.ResultBean){
        rlHot.visibility = View.VISIBLE
        hotAdapter.setNewData(result.imgTopicList)
    }

    override fun hideHomeLoading() {
        showSuccess()
        smartRefreshLayout?.finishRefresh()
    }

    override fun getTrackName(context: Context): String = context.getString(R.string.HomePushPage)
    override fun isIgnored(): Boolean = false

    @Subscribe
    fun eventScrollTop(event: ScrollEvent){
        scrollToTop()
    }

    /**
     * Works only when the app bar uses AppBarLayout.Behavior: the offset is reset to 0 and the bar
     * is expanded with animation.
     */
    fun scrollToTop(){
        val layoutParams = app_bar_layout.layoutParams as CoordinatorLayout.LayoutParams
        val behavior = layoutParams.behavior
        if (behavior is AppBarLayout.Behavior){
            val top = viewpager.y
            behavior.setTopAndBottomOffset(0)
            app_bar_layout.setExpanded(true, true)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this@PostRecommendedFragment)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Number of menu icons from the last showPostMenu call; updateIndicatorState reads it.
     */
    private var iconCount = 0
    private var scrollOffsetPx = 0
    private var indicatorShift = 0.toInt() // 超出首屏5列的列数
    private var indicatorScrollRange = 0f // 滚动的最大范围
    fun getIndicatorScrollRange(): Float = indicatorScrollRange

    /**
     * Null or empty menus hide both indicator views. The indicator is also hidden for 0 to 5 icons
     * (one row of at most five columns) and for exactly 10 icons (two rows of five), because then
     * all icons fit without scrolling.
     */
    override fun showPostMenu(item: PostMenuItemBean) {
        if (item == null || item.result.iconList.isEmpty()) {
            indicator.visibility = View.GONE
            llindicator.visibility = View.GONE
            return
        }

        iconCount = item.result.iconList.size
        indicator.visibility = View.VISIBLE
        llindicator.visibility = View.VISIBLE

        updateIndicatorState()
        if(iconCount in 0..5){
            indicator.visibility = View.GONE
        }else if (iconCount == 10){
            indicator.visibility = View.GONE
        }else{
            indicator.visibility = View.VISIBLE
        }
        // Adds up horizontal scroll deltas and divides them by the scroll range to move the
        // indicator. For example, 12 icons give a range of 126 px, and scrolling 63 px passes 0.5.
        // A call with zero dx and dy resets the running total.
        recyclerMenuView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            private var scrollX = 0f

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView!!, dx, dy)
                if (dx == 0 && dy == 0) { scrollX = 0f }
                scrollX += dx
                val newScrollOffset = scrollX / getIndicatorScrollRange()
                indicator.setIndicatorScrollX(newScrollOffset)
            }
        })
        val layoutManager: GridLayoutManager?
        layoutManager = GridLayoutManager(context, menuSpanCount)
        layoutManager.orientation = GridLayoutManager.HORIZONTAL
        recyclerMenuView.layoutManager = layoutManager
        recyclerMenuView.adapter = FindMenuItemAdapter(item.result.iconList)
    }

    private var menuSpanCount = 1
    /**
     * 更新指示器状态
     */
    fun updateIndicatorState() {
        // Up to 9 icons use one row, 10 to 21 use two, and more than 21 fall back to one row.
        menuSpanCount = when (iconCount) {
            in 0..9 -> 1
            in 10..21 -> 2
            else -> 1
        }
        // For two rows the column count is iconCount divided by 2, rounded up. For example, 15
        // icons give 7 + 1 - 5 = 3 extra columns and a range of 3 × 126 = 378 px, while 9 icons in
        // one row give 4.
        indicatorShift = when (menuSpanCount) {
            1 -> iconCount - 5
            2 -> iconCount / 2 - 5 + iconCount % 2
            else -> iconCount - 5
        }
        indicatorScrollRange = indicatorShift.toFloat() * scrollOffsetPx
    }

    companion object Factory{
        /**
         * Puts the refresh and load-more flags into the arguments, which setupRefresh reads.
         */
        fun newInstance(isRefresh: Boolean, isLoadMore: Boolean): PostRecommendedFragment {
            val bundle = Bundle()
            bundle.putBoolean("is_refresh", isRefresh)
            bundle.putBoolean("is_loadmore", isLoadMore)
            val fragment = PostRecommendedFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
