/*
 * Shows a banner carousel above a tabbed pager of category lists, with the kind of list chosen by
 * the "code" intent extra. initView reads that flag and wires up the title bar, the banner and the
 * click listeners. initData then requests banners through the presenter, only for "HAOWUPINGCE",
 * and fetches the sort list with an observer that is handed this activity. initViewPager needs
 * channelList already filled: it prepends an "all" entry, builds one fragment per tab and keeps
 * each fragment's contentTag in step with the selected channel. Banner results arrive in
 * onBannerLoaded, are cached as a string in prefs and then drive updateBanners.
 */
package com.brasanix.circle.activity

import android.content.Context
import android.support.v4.view.ViewPager
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.fensato.www.base.model_circle.CircleBaseFragment
import com.fensato.www.bean.BannerClickBean
import com.fensato.www.bean.SortBean
import com.fensato.www.custom.TitleBar
import com.flyco.tablayout.SlidingTabLayout
import com.brasanix.circle.R
import com.brasanix.circle.adapter.CircleViewPageAdapter
import com.brasanix.circle.api.CircleApiClient
import com.brasanix.circle.base.CircleBaseActivity
import com.brasanix.circle.fragment.GoodAuditionFragment
import com.brasanix.circle.fragment.GoodsReviewItemFragment
import com.brasanix.circle.model.BannerClickRepository
import com.brasanix.circle.other.GlideImageLoader
import com.brasanix.circle.presenter.BannerPresenter
import com.brasanix.circle.view.ReviewView
import com.brasanix.customviews.ControlViewPager
import com.brasanix.customviews.menu.FinalNewHotMenu
import com.brasanix.tools.prefs.StringPrefs
import com.brasanix.tools.util.DensityUtils
import com.brasanix.tools.util.ImageUrlUtils
import com.brasanix.tools.util.DeviceUtil
import com.youth.banner.Banner
import com.youth.banner.listener.OnBannerListener

class GoodsReviewActivity : CircleBaseActivity<BannerClickRepository, ReviewView, BannerPresenter>(), ReviewView {
    var menu: FinalNewHotMenu? = null
    /**
     * Index of the selected page, updated in onPageSelected.
     */
    var currentPosition: Int = 0
    var bannerList: List<BannerClickBean.ResultBean>? = null
    /**
     * Channels in tab order; after createTabContents it holds an extra entry at index 0, so
     * channelList[i] matches tab i and fragment i.
     */
    var channelList: ArrayList<SortBean.ResultBean> = ArrayList()
    /**
     * Channel ids parallel to the tab titles, with 0 for the leading "all" tab.
     */
    var channelIds = ArrayList<Int>()
    /**
     * Set from the "code" extra in initView; it picks the fragment class and whether the banner
     * and search are shown.
     */
    var modelFlag = ""
    /**
     * Created once with this activity and attached to the banner in setupBanner.
     */
    private var bannerListener: OnBannerListener = BannerClickListener(this)

    override fun getLayoutUI(): Int = R.layout.activity_goods_review

    override fun getTitleBarView(): TitleBar? = findViewById(R.id.titleBar)

    override fun getLoadSirView(): Any? = findViewById<LinearLayout>(R.id.llRoot)

    override fun initView() {
        modelFlag = intent.getStringExtra("code")
        setupTitleBar()
        setupBanner()
        findViewById<LinearLayout>(R.id.llSearch).setOnClickListener(GoodsReviewSearchClickListener(this))
        findViewById<LinearLayout>(R.id.llSelectMenu).setOnClickListener(SortMenuClickListener(this))
    }

    private fun setupTitleBar() {
        val title = intent.getStringExtra("TITLE")
        initTitleBar(title)
        titleBarV?.dividerView?.visibility = View.INVISIBLE
    }

    fun initViewPager() {
        val adapter = CircleViewPageAdapter(supportFragmentManager)
        // Tabs must be built first: createTabContents prepends the "all" entry to channelList, and
        // createFragments then indexes channelList by tab position.
        adapter.tabs = createTabContents()
        if (adapter.fragments == null) {
            adapter.fragments = createFragments((adapter.tabs as ArrayList<String>).size)
        }
        findViewById<ControlViewPager>(R.id.cViewPager).adapter = adapter
        findViewById<ControlViewPager>(R.id.cViewPager).addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            override fun onPageSelected(position: Int) {
                currentPosition = position
                // Reapplies the channel filter to the page that became visible, using the same
                // positive-id rule as createFragments.
                val fragment = (findViewById<ControlViewPager>(R.id.cViewPager).adapter as CircleViewPageAdapter).fragments?.get(currentPosition) as CircleBaseFragment<*, *, *>
                if (channelList[position].id > 0) {
                    fragment.contentTag = channelList[position].id.toString()
                } else {
                    fragment.contentTag = ""
                }
                // When tvSelect carries a menu item as its tag, that item's id is copied into the
                // page's pageIndex.
                findViewById<TextView>(R.id.tvSelect).tag?.let {
                    fragment.pageIndex = (it as FinalNewHotMenu.MenuItem).id.toString()
                }
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
        findViewById<SlidingTabLayout>(R.id.sTabLayout).setViewPager(findViewById<ControlViewPager>(R.id.cViewPager))
        findViewById<SlidingTabLayout>(R.id.sTabLayout).setOnTabSelectListener(GoodsReviewTabListener(this))
    }

    private fun createFragments(count: Int): ArrayList<CircleBaseFragment<*, *, *>> = ArrayList<CircleBaseFragment<*, *, *>>().apply {
        for (i in 0..count - 1) {
            // Only the two known flags yield a fragment; any other value leaves it null, and the
            // add below throws NullPointerException.
            val fragment = when(modelFlag) {
                "HAOWUPINGCE" -> GoodsReviewItemFragment.newInstance(true)
                "HAOWUHAIXUAN" -> GoodAuditionFragment.newInstance(true)
                else -> null
            }
            fragment?.emptyMessage = modelFlag
            // Positive ids become the filter tag; any other id gives an empty tag.
            if (channelList[i].id > 0) {
                fragment?.contentTag = channelList[i].id.toString()
            } else {
                fragment?.contentTag = ""
            }
            add(fragment ?: throw NullPointerException())
        }
    }

    private fun createTabContents(): ArrayList<String> = ArrayList<String>().apply {
        val resultBean: SortBean.ResultBean = SortBean.ResultBean()
        channelList.forEach {
            add(it.categoryName)
            channelIds.add(it.id)
        }
        // Prepending shifts every fetched channel by one, so index 0 holds the default entry that
        // backs the "all" tab.
        channelList.add(0, resultBean)
        add(0, "全部")
        channelIds.add(0, 0)
    }

    private fun setupBanner() {
        findViewById<Banner>(R.id.banner).setOnBannerListener(bannerListener)
        findViewById<Banner>(R.id.banner)?.setBannerStyle(1)
        findViewById<Banner>(R.id.banner)?.setIndicatorGravity(1)
        findViewById<Banner>(R.id.banner)?.setImageLoader(GlideImageLoader())
        // Auto-scroll delay in milliseconds.
        findViewById<Banner>(R.id.banner)?.setDelayTime(5000)
        adjustBannerHeight(findViewById<Banner>(R.id.banner))
    }

    private fun adjustBannerHeight(banner: Banner?) {
        // For example, on a 1080 px wide screen where 15 dp is 45 px, width = 1080 - 90 = 990 and
        // height = 990 / 2.5555556 ≈ 387.4, which is truncated to 387.
        val widthHeightRatio = 2.5555556F
        val dp2px = DensityUtils.dp2px(this, 15f)
        val width = ImageUrlUtils.getScreenWidth(this) - dp2px * 2
        val height = width / widthHeightRatio
        ImageUrlUtils.setLayoutSize(banner, width, height.toInt())
    }

    private fun updateBanners(list: List<BannerClickBean.ResultBean>?) {
        // Any non-null list is stored, even an empty one; the banner is hidden when it yields no
        // images, and a null list also clears bannerList.
        if (list != null && list.size >= 0) {
            val images = ArrayList<String>().apply {
                for (bean in list) {
                    add(bean.bannerImageUrl)
                }
            }
            bannerList = list
            findViewById<Banner>(R.id.banner).visibility = if (images.size > 0) View.VISIBLE else View.GONE
            findViewById<Banner>(R.id.banner)?.update(images)
        } else {
            bannerList = null
            findViewById<Banner>(R.id.banner).visibility = View.GONE
        }
    }

    override fun initData() {
        showLoading()
        // Banners and search only apply to the HAOWUPINGCE mode, while the sort list is fetched in
        // every mode with the flag as its only parameter.
        if (modelFlag == "HAOWUPINGCE") {
            findViewById<LinearLayout>(R.id.llSearch).visibility = View.VISIBLE
            mPresenter?.loadBanners(DeviceUtil.getVersion(this))
        }
        val params = HashMap<String, Any>()
        params["modelFlag"] = modelFlag
        CircleApiClient.getInstance().fetchSortList(params).subscribe(GoodsReviewSortObserver(this))
    }

    override fun onLoadError(t: Throwable?) {}
    override fun onBannerLoaded(t: BannerClickBean?) {
        // Caches the result list's toString text, or an empty string when nothing came back,
        // before updating the banner view.
        if (t != null && t.result != null && t.result.size > 0) {
            StringPrefs.putString2("recommended_banner", t.result.toString())
        } else {
            StringPrefs.putString2("recommended_banner", "")
        }
        updateBanners(t?.result)
    }

    override fun getTrackName(context: Context): String = context.getString(R.string.HomePushPage)
    override fun isIgnored(): Boolean = true
}
