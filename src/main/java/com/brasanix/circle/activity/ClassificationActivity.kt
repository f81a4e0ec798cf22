/*
 * Builds a tabbed category screen from a JSON category list passed in the launching intent. Each
 * entry becomes one tab title and one fragment, shown in a ViewPager paired with a
 * SlidingTabLayout. initView must run initTabsAndPager before initTitleAndSelection, because
 * createTabContents fills menuItems, which both the fragment builder and the title lookup read.
 * Selecting a page keeps currentPosition and the title text in step with the visible tab.
 */
package com.brasanix.circle.activity

import com.miteria.common.baseUI.BaseView
import com.miteria.common.baseUI.BasePresenter
import com.miteria.common.baseUI.BaseModel
import android.support.v4.view.ViewPager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.alibaba.fastjson.JSON
import com.fensato.www.base.model_circle.CircleBaseFragment
import com.fensato.www.custom.TitleBar
import com.flyco.tablayout.SlidingTabLayout
import com.brasanix.circle.R
import com.brasanix.circle.adapter.CircleViewPageAdapter
import com.brasanix.circle.base.CircleBaseActivity
import com.brasanix.circle.bean.MenuItemBean
import com.brasanix.circle.fragment.ClassificationFragment
import com.brasanix.tools.util.DensityUtils
import com.brasanix.tools.util.ScreenUtils

class ClassificationActivity : CircleBaseActivity<BaseModel<*>, BaseView, BasePresenter<BaseModel<*>, BaseView>>() {

    private var currentPosition: Int = 0
    private var mFragments: List<CircleBaseFragment<*, *, *>>? = null
    private var menuItems: ArrayList<MenuItemBean.ResultBean>? = null
    private val clickHandler = ClassificationClickListener(this)

    override fun getLayoutUI(): Int {
        return R.layout.activity_classification
    }

    override fun initView() {
        initTabsAndPager()
        setClick()
        initTitleAndSelection()


    }

    override fun initData() {


    }

    private fun setClick() {

        findViewById<ImageView>(R.id.back)?.setOnClickListener(clickHandler)
        findViewById<ImageView>(R.id.search).setOnClickListener(clickHandler)
    }

    override fun getTitleBarView(): TitleBar? {
        return null
    }

    override fun getLoadSirView(): Any? {
        return findViewById<LinearLayout>(R.id.llContent)
    }

    private fun initTabsAndPager() {
        var fragments = supportFragmentManager.fragments
        if (fragments != null && fragments.size > 0) {
            // Fragments the fragment manager already holds, as after the activity is recreated,
            // are reused. An empty filtered list is turned into null so that fresh fragments get
            // built below.
            mFragments = fragments.filterIsInstance<CircleBaseFragment<*, *, *>>().takeIf { it.isNotEmpty() }
        }
        val screenWidth = ScreenUtils.getScreenWidth(this)
        // Indicator inset on each side is an eighth of the screen width minus 15dp. For example, a
        // 1080px screen at density 3 gives 1080/8 - 45 = 90px.
        val margin = screenWidth.toFloat() / 8 - DensityUtils.dp2px(this, 15f)
        findViewById<SlidingTabLayout>(R.id.tabs).setIndicatorMargin(margin, 0f, margin, 0f)
        val circleViewPageAdapter = CircleViewPageAdapter(supportFragmentManager)
        // Must come before createFragments, since parsing the intent extra here is what sets
        // menuItems.
        circleViewPageAdapter.tabs = createTabContents()
        if (mFragments == null) {
            mFragments = createFragments(menuItems)
        }
        circleViewPageAdapter.fragments = mFragments
        findViewById<ViewPager>(R.id.viewpager).adapter = circleViewPageAdapter
        findViewById<ViewPager>(R.id.viewpager).addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {
                currentPosition = position
                // Tab titles and pages share the same order, so the page position indexes the
                // title list directly.
                findViewById<TextView>(R.id.titleText).text = circleViewPageAdapter.tabs!![position]
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })
        findViewById<SlidingTabLayout>(R.id.tabs).setViewPager(findViewById<ViewPager>(R.id.viewpager))
        // Setting the limit to the page count keeps every fragment alive while swiping between
        // tabs.
        findViewById<ViewPager>(R.id.viewpager).offscreenPageLimit = mFragments!!.size
    }

    private fun initTitleAndSelection() {
        val index = intent.getIntExtra("index", 0)
        // Falls back to "--" only when menuItems is null.
        val text = menuItems?.get(index)?.name ?: "--"
        findViewById<TextView>(R.id.titleText).text = text
        findViewById<ViewPager>(R.id.viewpager).currentItem = index
    }

    private fun createFragments(tabList: ArrayList<MenuItemBean.ResultBean>?): List<CircleBaseFragment<*, *, *>> {
        val fragments = ArrayList<CircleBaseFragment<*, *, *>>()
        // the second argument is left at its default value
        tabList?.forEach { fragments.add(ClassificationFragment.newInstance(true, categoryId = it.code)) }
        return fragments
    }

    private fun createTabContents(): List<String> {
        // If parsing yields null, no tab titles are produced and no fragments are created.
        menuItems = JSON.parseArray(intent.getStringExtra("dateil"), MenuItemBean.ResultBean::class.java) as ArrayList<MenuItemBean.ResultBean>?
        val tabs = ArrayList<String>()
        menuItems?.forEach { tabs.add(it.name) }
        return tabs
    }

    companion object
}
