/*
 * Screen listing health articles by category, with an ad banner, a collapsible app bar, a sort
 * menu and a search entry. initData asks the presenter for banners and categories, and the
 * onBannerLoaded and onSortLoaded callbacks fill the banner and build one fragment page per tab.
 * Its public fields hold the state shared with the separate listener classes: the selected page,
 * the category ids, the sort menu and the app bar state.
 */
package com.brasanix.question_answer.activity

import android.support.design.widget.AppBarLayout
import android.support.v4.view.ViewPager
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.fensato.www.bean.BannerClickBean
import com.fensato.www.bean.SortBean
import com.fensato.www.custom.TitleBar
import com.flyco.tablayout.SlidingTabLayout
import com.flyco.tablayout.listener.OnTabSelectListener
import com.brasanix.customviews.ControlViewPager
import com.brasanix.customviews.menu.FinalNewHotMenu
import com.brasanix.question_answer.R
import com.brasanix.question_answer.adapter.QAViewPageAdapter
import com.brasanix.question_answer.mvp.view.HealthEncyclopediaView
import com.brasanix.question_answer.base.QABaseActivity
import com.brasanix.question_answer.base.QABaseFragment
import com.brasanix.question_answer.fragment.HealthEncyclopediaFragment
import com.brasanix.question_answer.model.BannerRequest
import com.brasanix.question_answer.other.GlideImageLoader
import com.brasanix.question_answer.presenter.HomePresenter
import com.brasanix.tools.util.DensityUtils
import com.brasanix.tools.util.ImageUrlUtils
import com.youth.banner.Banner
import com.youth.banner.listener.OnBannerListener

@Route(path = "/qa/health_encyclopedia")
class HealthEncyclopediaActivity :
    QABaseActivity<BannerRequest, HealthEncyclopediaView, HomePresenter>(),
    HealthEncyclopediaView {
    companion object {
    }

    /**
     * Created lazily by MenuClickListener on the first tap and reused after that.
     */
    var menu: FinalNewHotMenu? = null
    /**
     * Index of the current pager page, updated in onPageSelected and read by the search and sort
     * listeners.
     */
    var selectedPosition = 0
    var sortList = ArrayList<SortBean.ResultBean>()
    /**
     * Category ids in tab order, with 0 at index 0 for the "全部" tab.
     */
    var sortIds = ArrayList<Int>()
    var healthCode = ""
    /**
     * Starts true to match an app bar that is first shown expanded.
     */
    var isAppBarExpanded = true
    private val mListener: OnBannerListener = BannerClickListener(this)

    /**
     * Kept so BannerClickListener can map a tapped position back to its data.
     */
    var banners: List<BannerClickBean.ResultBean>? = null
    override fun getLoadSirView(): Any? = null

    override fun getTitleBarView(): TitleBar? = findViewById(R.id.title_bar)

    override fun getLayoutUI(): Int = R.layout.activity_health_encyclopedia

    override fun initView() {
        val title = intent.getStringExtra("health_title")
        initTitleBar(title)
        titleBarV?.setDividerHeight(0)
        healthCode = intent.getStringExtra("health_code")
        findViewById<LinearLayout>(R.id.llSelectMenu).setOnClickListener(MenuClickListener(this))
        initBanner()
        findViewById<LinearLayout>(R.id.llSearch).setOnClickListener(SearchClickListener(this))
        findViewById<AppBarLayout>(R.id.app_bar_layout).addOnOffsetChangedListener(
            AppBarOffsetListener(
                this
            )
        )
    }

    /**
     * Builds the tab titles and fills sortIds from sortList, then puts a blank entry at index 0 of
     * sortList, "全部" at index 0 of the titles and 0 at index 0 of sortIds. With categories A and
     * B, the titles become [全部, A, B] and sortIds becomes [0, idA, idB].
     */
    private fun createTabContents(): ArrayList<String> {
        val t = SortBean.ResultBean()
        val tempList = ArrayList<String>()
        sortList.forEach {
            tempList.add(it.categoryName)
            sortIds.add(it.id)
        }
        // After this insert, sortList indices match tab and page positions, which createFragments
        // and onPageSelected rely on.
        sortList.add(0, t)
        tempList.add(0, "全部")
        sortIds.add(0, 0)
        return tempList
    }

    override fun onSortLoaded(t: SortBean?) {
        if (t != null) {
            // A null result leaves the pager unset.
            sortList = t.result
            setupViewPager()
        }
    }

    override fun initData() {
        mPresenter?.loadBanner()
        mPresenter?.loadSort(healthCode)
    }

    /**
     * createTabContents has to run before createFragments, because it inserts the index-0 entry
     * that createFragments reads through sortList[i].
     */
    private fun setupViewPager() {
        val adapter = QAViewPageAdapter(supportFragmentManager)
        adapter.tabs = createTabContents()
        if (adapter.fragments == null) adapter.fragments = createFragments((adapter.tabs as ArrayList<String>).size)
        findViewById<ControlViewPager>(R.id.viewPage).adapter = adapter
        findViewById<ControlViewPager>(R.id.viewPage).addOnPageChangeListener(object :
            ViewPager.OnPageChangeListener {
            // Re-applies the category and the current sort choice to the page that has just become
            // visible.
            override fun onPageSelected(position: Int) {
                selectedPosition = position
                val viewPageAdapter =
                    findViewById<ControlViewPager>(R.id.viewPage).adapter as QAViewPageAdapter
                val fragments = viewPageAdapter.fragments
                val fragment: HealthEncyclopediaFragment =
                    fragments?.get(selectedPosition) as HealthEncyclopediaFragment
                // A non-positive id, such as the one on the "全部" entry, becomes an empty
                // categoryId.
                if (sortList[position].id > 0) {
                    fragment.categoryId = sortList[position].id.toString()
                } else {
                    fragment.categoryId = ""
                }
                // The sort menu stores its selected MenuItem in this view's tag, and the tag stays
                // null until the user picks a sort.
                val tag = findViewById<TextView>(R.id.tvSelect).tag
                if (tag != null) {
                    fragment.sortType = (tag as FinalNewHotMenu.MenuItem).id.toString()
                }
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })
        findViewById<SlidingTabLayout>(R.id.tabs).setViewPager(findViewById<ControlViewPager>(R.id.viewPage))
        findViewById<SlidingTabLayout>(R.id.tabs).setOnTabSelectListener(object :
            OnTabSelectListener {
            override fun onTabSelect(position: Int) {

            }

            override fun onTabReselect(position: Int) {

            }
        })
    }

    private fun initBanner() {
        findViewById<Banner>(R.id.banner).setOnBannerListener(mListener)
        findViewById<Banner>(R.id.banner)?.setBannerStyle(1)
        findViewById<Banner>(R.id.banner)?.setIndicatorGravity(1)
        findViewById<Banner>(R.id.banner)?.setImageLoader(GlideImageLoader())
        // Each slide stays for 5000 ms.
        findViewById<Banner>(R.id.banner)?.setDelayTime(5000)
        setBannerSize(findViewById<Banner>(R.id.banner))
    }

    /**
     * 动态设置高度
     */
    private fun setBannerSize(banner: Banner) {
        // The width is the screen width minus a 15dp margin on each side, and the height is that
        // width divided by this ratio. A width of 990 px therefore gives a height of about 387 px.
        val proportion = 2.5555556f
        val width = ImageUrlUtils.getScreenWidth(this) - DensityUtils.dp2px(this, 15f) * 2
        val height = width / proportion
        ImageUrlUtils.setViewSize(banner, width, height.toInt())
    }

    private fun showBanners(banners: List<BannerClickBean.ResultBean>?) {
        if (banners == null || banners.size < 0) {
            this.banners = null
            findViewById<Banner>(R.id.banner).visibility = View.GONE
            return
        }
        val imgList = ArrayList<String>()
        banners.forEach {
            imgList.add(it.bannerImageUrl)
        }
        this.banners = banners
        // The banner shows only when there is at least one image URL.
        findViewById<Banner>(R.id.banner).visibility = if (imgList.size > 0) View.VISIBLE else View.GONE
        findViewById<Banner>(R.id.banner)?.update(imgList)
    }

    /**
     * Makes one page per tab, passing the keyword and, for a positive category id, that id as a
     * string.
     */
    private fun createFragments(size: Int): ArrayList<QABaseFragment<*, *, *>> {
        val temp = ArrayList<QABaseFragment<*, *, *>>()
        for (i in 0..(size - 1)) {
            val item = HealthEncyclopediaFragment.newInstance(true).apply {
                keyword = this@HealthEncyclopediaActivity.healthCode
                if (sortList[i].id > 0) {
                    categoryId = sortList[i].id.toString()
                } else {
                    categoryId = ""
                }
            }
            temp.add(item)
        }
        return temp
    }

    override fun onError8(t: Throwable?) {
    }

    override fun onBannerLoaded(t: BannerClickBean?) {
        showBanners(t?.result)
    }
}
