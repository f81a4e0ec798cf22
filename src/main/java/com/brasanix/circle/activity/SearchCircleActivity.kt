/*
 * Runs a search screen that pairs a text box with a tabbed ViewPager of result fragments and, in
 * one mode, a panel of history and recommendation chips. initView reads the "ask" extra first,
 * because askMode decides which fragments setupViewPager builds and which tab titles go with them.
 * The companion flag isSearchMode is shared by every instance and picks between the full fragment
 * set and a reduced one, as well as whether the history panel is filled. A typed or tapped query
 * goes through search, which hides the keyboard and hands the text to the fragment at currentTab,
 * an index the tab listener keeps current through setCurrentTab.
 */
package com.brasanix.circle.activity

import android.content.Context
import android.support.v4.view.ViewPager
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.fensato.www.base.model_circle.CircleBaseFragment
import com.fensato.www.base.model_circle.ShopBaseFragment
import com.fensato.www.custom.TitleBar
import com.flyco.tablayout.SlidingTabLayout
import com.miteria.common.baseUI.BaseMVPFragment
import com.sensorsdata.analytics.android.sdk.lifecycle.Tracker
import com.brasanix.circle.R
import com.brasanix.circle.adapter.CircleViewPageAdapter
import com.brasanix.circle.adapter.SearchCircleRecommendAdapter
import com.brasanix.circle.base.CircleBaseActivity
import com.brasanix.circle.fragment.CircleMainSearchFragment
import com.brasanix.circle.fragment.CircleSearchListFragment
import com.brasanix.circle.fragment.PostSearchCircleFragment
import com.brasanix.circle.fragment.SearchAllFragment
import com.brasanix.circle.fragment.SearchGoodFragment
import com.brasanix.circle.fragment.SearchQAFragment
import com.brasanix.circle.middleUI.CircleListBaseFragment
import com.brasanix.circle.model.SelectCircleRepository
import com.brasanix.circle.presenter.SelectCirclePresenter
import com.brasanix.circle.view.SelectCircleView
import com.brasanix.customviews.FlowLayoutFix
import com.brasanix.tools.util.ToastUtils

@Route(path = "/search/")
class SearchCircleActivity : CircleBaseActivity<SelectCircleRepository, SelectCircleView, SelectCirclePresenter>() {
    override fun getLayoutUI(): Int {
        return R.layout.activity_search_circle
    }

    /**
     * Index into the adapter's fragment list that dispatchSearchText reads, so it has to stay
     * below the number of fragments built in setupViewPager.
     */
    var currentTab = 0
    private var askMode: Boolean = false

    override fun initData() {
    }

    override fun initView() {
        intent.run {
            // askMode must be set before setupViewPager runs, since createFragments and
            // createTabTitles both branch on it.
            askMode = intent.getBooleanExtra("ask", false)
        }
        setClick()
        setupViewPager()
        // Outside search mode, or in ask mode, the results pane is shown at once and the history
        // and recommendation setup below is skipped.
        if (!SearchCircleActivity.isSearchMode || askMode) {
            findViewById<RelativeLayout>(R.id.resultsView).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.history).visibility = View.GONE
            return
        }
        var i = 0
        // Runs for i from 0 through 10, so 11 history chips are added, each at index i to keep
        // their order; labels come from i * 100, so the last one ends in 1000.
        while (i <= 10) {
            val historyView = View.inflate(mContext, R.layout.activity_search_circle_history, null)
            val contentView = historyView.findViewById<TextView>(R.id.content)
            contentView.setOnClickListener(historyClickListener)
            contentView.run {
                text = "搜索历史${i * 100}"
            }
            val layoutParam = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            historyView.layoutParams = layoutParam
            findViewById<FlowLayoutFix>(R.id.search_history).addView(historyView, i)
            i++
        }

        val data = arrayListOf("#不减肥不知道自己有多美#", "#从地中海到亚马逊#", "#酵素的六种吃法#", "#面膜是女人的第一张脸#", "赛果光子嫩肤的胶原蛋", "口红", "#酵素的六种吃法#", "#面膜是女人的第一张脸#")
        val recommendAdapter = SearchCircleRecommendAdapter().apply {
            items.addAll(data)
        }
        findViewById<RecyclerView>(R.id.search_recommend).apply {
            layoutManager = GridLayoutManager(mContext, 2)
            adapter = recommendAdapter
        }
        // The recommendation adapter is given a listener that holds this activity, so a tapped
        // chip can reach the activity's search.
        recommendAdapter.actionListener = RecommendItemClickListener(this)
    }

    /**
     * Both listeners are property initializers, so they already exist when initView calls
     * setClick.
     */
    private var toolbarClickListener = ToolbarClickListener(this)
    private var historyClickListener = SearchHistoryClickListener(this)

    private fun setClick() {
        // The safe calls mean a layout without one of these views simply gets no listener for it.
        findViewById<ImageView>(R.id.back)?.setOnClickListener(toolbarClickListener)
        findViewById<TextView>(R.id.right)?.setOnClickListener(toolbarClickListener)
        findViewById<ImageView>(R.id.clearText)?.setOnClickListener(toolbarClickListener)
        findViewById<EditText>(R.id.edit)?.addTextChangedListener(SearchCircleTextWatcher(this))
        findViewById<EditText>(R.id.edit)?.setOnEditorActionListener(SearchEditorActionListener(this))
    }

    fun search(text: String) {
        // Empty input only shows a toast; the panels, keyboard and fragments stay as they are.
        if (TextUtils.isEmpty(text)) {
            ToastUtils.showToast("请输入您要搜索的关键词")
            return
        }
        // In search mode a query swaps the history panel for the results pane.
        if (SearchCircleActivity.getSearchMode()) {
            findViewById<RelativeLayout>(R.id.resultsView).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.history).visibility = View.GONE
        }
        hideKeyboard(findViewById<EditText>(R.id.edit))

        dispatchSearchText(text)
    }

    fun dispatchSearchText(text: String) {
        // This check reads the edit box, not the argument, so a blank or whitespace-only box stops
        // the dispatch even when text is non-empty.
        val content = findViewById<EditText>(R.id.edit)?.text.toString()
        if (TextUtils.isEmpty(content.trim())) {
            return
        }
        (findViewById<ViewPager>(R.id.viewpager).adapter as CircleViewPageAdapter).fragments?.get(currentTab)?.let { fragment ->
            if (fragment is CircleBaseFragment<*, *, *>) {
                // Circle and shop fragments get the argument as passed, the list fragment gets the
                // box contents trimmed, and a fragment of any other type gets nothing.
                fragment.setContent(text)
            } else if (fragment is ShopBaseFragment<*, *, *>) {
                fragment.setContent(text)
            } else if (fragment is CircleListBaseFragment<*, *, *, *>) {
                fragment.onContentUpdated(findViewById<EditText>(R.id.edit).text.toString().trim())
            }
        }
    }

    private fun setupViewPager() {
        val adapter = CircleViewPageAdapter(supportFragmentManager)
        adapter.run {
            // After the activity is recreated, the FragmentManager already holds restored
            // fragments; reusing them keeps the pager on those instances, and takeIf turns an
            // empty filtered list into null so a fresh set is built instead.
            if (supportFragmentManager.fragments != null && supportFragmentManager.fragments.size > 0) {
                fragments = supportFragmentManager.fragments.filterIsInstance<BaseMVPFragment<*, *, *>>().takeIf { it.isNotEmpty() }
            }
            if (fragments == null) {
                fragments = createFragments()
            }
            // Titles are built from the fragment count so each tab lines up with its fragment.
            tabs = createTabTitles((fragments as ArrayList<BaseMVPFragment<*, *, *>>).size)

            findViewById<ViewPager>(R.id.viewpager).adapter = this
            findViewById<SlidingTabLayout>(R.id.tabs).setViewPager(findViewById<ViewPager>(R.id.viewpager))
            findViewById<SlidingTabLayout>(R.id.tabs).setOnTabSelectListener(SearchTabSelectListener(this@SearchCircleActivity))
        }

        // In ask mode only the Q&A fragment exists, so the tab strip is hidden.
        if (askMode) {
            findViewById<SlidingTabLayout>(R.id.tabs).visibility = View.GONE
        }
    }


    /**
     * The order here must match createTabTitles: search mode gives 6 fragments, other modes give 4
     * or 5 depending on the shop fragment, and ask mode gives 1.
     */
    private fun createFragments(): ArrayList<BaseMVPFragment<*, *, *>> {
        val fragments = arrayListOf<BaseMVPFragment<*, *, *>>()
        if (!askMode) {
            if (SearchCircleActivity.isSearchMode) {
                fragments.add(SearchAllFragment())//综合
            }
            fragments.add(PostSearchCircleFragment.newInstance(true, false, "global")) // 内容
        }
        fragments.add(SearchQAFragment.newInstance()) // 问答
        if (!askMode) {
            if (SearchCircleActivity.isSearchMode) {
                fragments.add(SearchGoodFragment())//商品
            } else {
                // The shop fragment is added only when createShopFragment returns one; on null the
                // list ends with 4 entries.
                createShopFragment()?.let { fragments.add(it as BaseMVPFragment<*, *, *>) }
            }
            fragments.add(CircleMainSearchFragment.newInstance("", true))//用户
            fragments.add(CircleSearchListFragment.newInstance(true))//圈子
        }
        return fragments
    }

    private fun createShopFragment(): ShopBaseFragment<*, *, *>? {
        var fragment: ShopBaseFragment<*, *, *>? = null
        try {
            // The class is loaded by name at runtime; if it is not found the exception is caught
            // and null is returned.
            val clazz = Class.forName("com.zallalin.shop.fragment.ShopSearchFragment")
            val obj = clazz.newInstance()
            fragment = obj as ShopBaseFragment<*, *, *>
        } catch (ex: ClassNotFoundException) {
            ex.printStackTrace()
        }

        return fragment
    }

    private fun createTabTitles(size: Int): ArrayList<String> {
        val tabs = arrayListOf<String>()
        if (!askMode) {
            if (SearchCircleActivity.isSearchMode) {
                tabs.add("综合")
            }
            tabs.add("内容")
        }
        tabs.add("问答")
        if (!askMode) {
            // The product tab is inferred from the count: outside search mode tabs holds 2 titles
            // here, so 5 fragments gives 5 > 4 and adds it while 4 does not; in search mode 6 > 5
            // adds it.
            if (size > tabs.size + 2) {
                tabs.add("商品")
            }
            tabs.add("用户")
            tabs.add("圈子")
        }
        return tabs

    }


    /**
     * isSearchMode lives here so every instance shares it; initView, search, createFragments and
     * createTabTitles all read it.
     */
    companion object {
        //是否是搜索模式true 搜索所有，false 搜索发帖才能看到的
        private var isSearchMode: Boolean = false

        fun getSearchMode(): Boolean {
            return isSearchMode
        }

        /**
         * Called by the tab listener so later queries go to the newly selected page.
         */
        fun setCurrentTab(activity: SearchCircleActivity, current: Int) {
            activity.currentTab = current
        }
    }

    /**
     * Gives the base class the llContent container as the view it uses.
     */
    override fun getLoadSirView(): Any? {
        return findViewById<LinearLayout>(R.id.llContent)
    }

    override fun getTitleBarView(): TitleBar? {
        return null
    }


    private fun hideKeyboard(view: View) {
        val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // A flags value of 0 hides the keyboard with no extra conditions.
        inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // The back click is tracked after super.onBackPressed, so it is recorded even though the
        // activity is closing.
        Tracker.trackClick(getString(R.string.GlobalSearchPage_back))
    }

    override fun getTrackName(context: Context): String {
        return context.getString(R.string.GlobalSearchPage)
    }
}
