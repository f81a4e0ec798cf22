/*
 * Shows a case-sharing screen with a banner strip, a search row, a filter menu and a tab bar over
 * a pager that holds one list fragment per category. initView reads the "code" extra into
 * modelFlag, then sets up the title, the banner and the click listeners. initData loads banners
 * only for one modelFlag value and always requests the category list for modelFlag; onBannerLoaded
 * handles the banners and CaseShareSortObserver handles the categories. setupViewPager builds the
 * tabs and fragments from whatever channelList holds when it is called, so the categories must be
 * in place first.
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
import com.brasanix.circle.fragment.CaseShareItemFragment
import com.brasanix.circle.model.BannerRepository
import com.brasanix.circle.presenter.CaseSharePresenter
import com.brasanix.circle.view.CaseShareView
import com.brasanix.circle.other.GlideImageLoader
import com.brasanix.customviews.ControlViewPager
import com.brasanix.customviews.menu.FinalNewHotMenu
import com.brasanix.tools.prefs.StringPrefs
import com.brasanix.tools.util.DensityUtils
import com.brasanix.tools.util.ImageUrlUtils
import com.brasanix.tools.util.DeviceUtil
import com.youth.banner.Banner
import com.youth.banner.listener.OnBannerListener

class CaseShareActivity : CircleBaseActivity<BannerRepository, CaseShareView, CaseSharePresenter>(), CaseShareView {

    /**
     * Index of the selected pager page, updated in onPageSelected and used to pick the fragment
     * from the adapter.
     */
    var currentPage: Int = 0
    /**
     * Banners currently shown; bannerListener indexes this list by click position, so it must stay
     * in the same order as the images passed to the banner.
     */
    var banners: List<BannerClickBean.ResultBean>? = null
    var menu: FinalNewHotMenu? = null
    //非圈子传递过来的code
    var modelFlag: String=""
    //案例分享分类集合
    var channelList:java.util.ArrayList<SortBean.ResultBean> = ArrayList()
    //案例分享分类id
    var sortIds:java.util.ArrayList<Int> = ArrayList()

    override fun getLayoutUI(): Int {
        return R.layout.activity_case_share
    }

    override fun getTitleBarView(): TitleBar? {
        return findViewById(R.id.titleBar)
    }

    override fun getLoadSirView(): Any {
        return findViewById<LinearLayout>(R.id.llRoot)
    }

    override fun initView() {
        // The launching intent is expected to carry a "code" extra, because modelFlag is a
        // non-null String.
        intent.let {
            modelFlag=it.getStringExtra("code")
        }

        setupTitle()
        setupBanner()
        //搜索
        findViewById<LinearLayout>(R.id.llSearch).setOnClickListener(CaseShareClickListener(this))
        //筛选菜单
        findViewById<LinearLayout>(R.id.llSelectMenu).setOnClickListener(CaseShareMenuClickListener(this))
    }

    private fun setupTitle(){
            initTitleBar(intent.getStringExtra("TITLE"))
            titleBarV?.dividerView?.visibility = View.INVISIBLE
    }

    /**
     * Tab titles come from createTabContents, which also puts a blank entry at the front of
     * channelList. Fragments are created only if the adapter has none yet, one per tab.
     */
    fun setupViewPager() {
        val viewPageAdapter = CircleViewPageAdapter(supportFragmentManager)
        viewPageAdapter.tabs = createTabContents()
        if (viewPageAdapter.fragments == null) {
            viewPageAdapter.fragments = createFragments((viewPageAdapter.tabs as ArrayList<String>).size)
        }
        findViewById<ControlViewPager>(R.id.cViewPager).adapter = viewPageAdapter
        findViewById<ControlViewPager>(R.id.cViewPager).addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {}
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            // Points the fragment for the new page at channelList[position]'s id. If the filter
            // label carries a menu item in its tag, the fragment also gets that item's id as
            // pageIndex.
            override fun onPageSelected(position: Int) {
                run {
                    currentPage = position
                    val adapter = findViewById<ControlViewPager>(R.id.cViewPager).adapter as CircleViewPageAdapter
                    val fragment = adapter.fragments?.get(currentPage) as CaseShareItemFragment
                    fragment.contentTag = channelList[position].id.toString()
                    if (findViewById<TextView>(R.id.tvSelect).tag != null) {
                        fragment.pageIndex = (findViewById<TextView>(R.id.tvSelect).tag as FinalNewHotMenu.MenuItem).id.toString()
                    }
                }
            }
        })
        findViewById<SlidingTabLayout>(R.id.sTabLayout).setViewPager(findViewById(R.id.cViewPager))
        findViewById<SlidingTabLayout>(R.id.sTabLayout).setOnTabSelectListener(CaseShareTabListener(this))

    }

    /**
     * Runs after createTabContents, so channelList index 0 is the blank "all" entry. That
     * fragment's contentTag is cleared to empty instead of using the blank bean's id.
     */
    private fun createFragments(count: Int): ArrayList<CircleBaseFragment<*, *, *>> {
        val list = ArrayList<CircleBaseFragment<*, *, *>>()

        for (index in 0 until count) {
            //碎片初始化，填充信息
            val fragment = CaseShareItemFragment.newInstance(true)
                fragment.emptyMessage = modelFlag
            fragment.contentTag = channelList[index].id.toString()
            if (index == 0) {
                fragment.contentTag = ""
            }
            list.add(fragment)
        }
        return list
    }

    private fun setupBanner() {
        findViewById<Banner>(R.id.banner).setOnBannerListener(bannerListener)
        findViewById<Banner>(R.id.banner)?.setBannerStyle(1)
        findViewById<Banner>(R.id.banner)?.setIndicatorGravity(1)
        findViewById<Banner>(R.id.banner)?.setImageLoader(GlideImageLoader())
        findViewById<Banner>(R.id.banner)?.setDelayTime(5000)
        adjustBannerHeight(findViewById(R.id.banner))
    }

    /**
     * The width is the screen width less 15dp on each side. Example: at density 3, 1080 - 90 =
     * 990px, and 990 / 2.5556 ≈ 387.4, so the height is set to 387.
     */
    private fun adjustBannerHeight(banner:Banner) {
        val ratio = 2.5555555555555556f
        val width = ImageUrlUtils.getScreenWidth(this) - DensityUtils.dp2px(this, 15f) * 2
        val height = width / ratio
        ImageUrlUtils.setViewSize(banner, width, height.toInt())
    }

    /**
     * 更新banner信息
     */
    private fun updateBanners(banners: List<BannerClickBean.ResultBean>?) {
        // Image URLs are collected in the same order as the beans, so a banner position maps
        // straight to this.banners.
        var imgs: MutableList<String>
        if (banners != null && banners.size >= 0) {
            imgs = ArrayList()
            for (b in banners) {
                imgs.add(b.bannerImageUrl)
            }
            this.banners = banners
            // A non-null but empty list reaches this branch and hides the banner, because no
            // images were collected.
            findViewById<Banner>(R.id.banner).visibility = if (imgs.size > 0) View.VISIBLE else View.GONE
            findViewById<Banner>(R.id.banner)?.update(imgs)
        } else {
            this.banners = null
            findViewById<Banner>(R.id.banner).visibility = View.GONE
        }
    }

    private val bannerListener = OnBannerListener { position ->
        val banner = this.banners!![position]
    }

    override fun initData() {
        // Only this model code shows the search row and requests banners; the category request
        // below runs for every code.
        if (modelFlag=="ANLIFENXIANG"){
            findViewById<LinearLayout>(R.id.llSearch).visibility = View.VISIBLE
            mPresenter?.loadBanners(DeviceUtil.getVersion(this))
        }

        // The loading view stays up until CaseShareSortObserver handles the category response.
        showLoading()
        val map = HashMap<String,Any>()
        map.put("modelFlag",modelFlag)
        CircleApiClient.getInstance()
                .fetchSortList(map)
                .subscribe(CaseShareSortObserver(this))
    }

    /**
     * Adds to sortIds without clearing it. Example: categories A (id 5) and B (id 9) give titles
     * ["全部","A","B"], sortIds [0,5,9] and channelList [blank, A, B].
     */
    private fun createTabContents():java.util.ArrayList<String>{
        val bean = SortBean.ResultBean()
        val list:java.util.ArrayList<String> = ArrayList()
       channelList.forEach {
           list.add(it.categoryName)
           sortIds.add(it.id)
       }
        channelList.add(0,bean)
        list.add(0,"全部")
        sortIds.add(0,0)
        return list
    }

    override fun onBannerLoaded(t: BannerClickBean?) {
        if (t!= null && t.getResult() != null && t.getResult().size > 0 ) {
            // Caches the banner list's string form under "recommended_banner", or an empty string
            // when there are no banners. The display is updated in both cases.
            StringPrefs.putString2("recommended_banner", t.getResult().toString())
        } else {
            StringPrefs.putString2("recommended_banner", "")
        }
        updateBanners(t?.getResult())
    }

    override fun onLoadError(t: Throwable) {

    }

    override fun getTrackName(context: Context): String {
        return context.getString(R.string.HomePushPage)
    }

    override fun isIgnored(): Boolean {
        return true
    }

}
