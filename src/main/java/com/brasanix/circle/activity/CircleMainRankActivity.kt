/*
 * Shows a ranking with two tabs, today (1) and history (2), and fetches pages through the
 * presenter. Each result is split in two: the first three entries fill fixed header views (head
 * image, name, info, score, level tag), and the rest go to a list adapter hosted by a
 * DelegateAdapter on the RecyclerView. Tab clicks, refresh and load-more all call loadSortedPage.
 * The answer comes back through onRankLoaded or onDataError, which clear the shared loading flag;
 * onRankLoaded also advances pageIndex. An AppBarLayout offset listener cross-fades the large
 * title and the compact title bar as the header collapses.
 */
package com.brasanix.circle.activity

import android.graphics.Typeface
import android.support.design.widget.AppBarLayout
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.VirtualLayoutManager
import com.bumptech.glide.Glide
import com.fensato.www.custom.TitleBar
import com.fensato.www.utils.BrasanixHeader
import com.gyf.barlibrary.ImmersionBar
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.brasanix.circle.R
import com.brasanix.circle.adapter.CircleMainRankAdapter
import com.brasanix.circle.adapter.CircleMainRankTopAdapter
import com.brasanix.circle.base.CircleBaseActivity
import com.brasanix.circle.bean.CommendListBean
import com.brasanix.circle.model.CommendRequest
import com.brasanix.circle.presenter.SortedListPresenter
import com.brasanix.circle.view.SortedListView
import com.brasanix.config.GlobalConfig
import com.brasanix.tools.util.DensityUtils
import com.brasanix.tools.util.ImageUrlUtils
import kotlinx.android.synthetic.main.activity_circle_main_rank.*
import java.util.LinkedList

class CircleMainRankActivity : CircleBaseActivity<CommendRequest, SortedListView, SortedListPresenter>(), SortedListView, OnRefreshLoadMoreListener {
    /**
     * Pixel length of the title fade range, computed lazily from 69dp on the first offset
     * callback; 0 means not yet computed.
     */
    private var titleHeight = 0
    private var delegateAdapter: DelegateAdapter? = null
    private var topAdapter: CircleMainRankTopAdapter? = null
    private var rankAdapter: CircleMainRankAdapter? = null

    /**
     * Number of pages already applied. While it is 0 the next result is handled as a first page,
     * which fills the top three and replaces the list; load-more asks for pageIndex + 1.
     */
    private var pageIndex = 0
    /**
     * True while a request is pending, and switchTab ignores taps while it is set. It starts true,
     * so tab taps before the first response are dropped.
     */
    private var loading = true

    /**
     * Collapse distance in pixels below which the large title stays fully opaque and the compact
     * title bar stays hidden.
     */
    private var fadeStart = 20
    /**
     * Order matters: the top adapter is added before the rank adapter, and DelegateAdapter lays
     * them out in list order.
     */
    private val adapters = LinkedList<DelegateAdapter.Adapter<*>>()

    /**
     * One listener instance serves every tappable view and dispatches on the view id.
     */
    private val tabClickListener = com.brasanix.circle.activity.CircleMainRankClickListener(this)

    //1：今日，2：历史
    private var tabType = 1

    override fun getLayoutUI(): Int = R.layout.activity_circle_main_rank

    /**
     * initLayoutManager must run first, because initAdapters registers the adapters on
     * delegateAdapter. In the other order the null-safe calls would silently skip registration.
     */
    override fun initView() {
        initLayoutManager()
        initAdapters()
        initRefresh()
        setClick()
    }

    /**
     * Makes the status bar transparent so the header content draws beneath it.
     */
    override fun setupStatusBar() {
        val statusBarConfig = ImmersionBar.with(this)
        statusBarConfig.transparentStatusBar()
        statusBarConfig.init()
    }

    private fun setClick() {
        back.setOnClickListener(tabClickListener)
        today.setOnClickListener(tabClickListener)
        titleToday.setOnClickListener(tabClickListener)
        history.setOnClickListener(tabClickListener)
        titleHistory.setOnClickListener(tabClickListener)
        two_head.setOnClickListener(tabClickListener)
        one_head.setOnClickListener(tabClickListener)
        three_head.setOnClickListener(tabClickListener)
        // Head images start non-clickable; onRankLoaded enables each one only when it fills that
        // slot with a user id.
        one_head.isClickable = false
        two_head.isClickable = false
        three_head.isClickable = false
        //添加滑动监听
        app_bar_layout?.addOnOffsetChangedListener(CircleMainRankOffsetListener(this))
    }

    /**
     * Pull-to-refresh and load-more both start disabled. onRankLoaded turns load-more on when a
     * page returns at least 20 items; refresh is never enabled here.
     */
    private fun initRefresh() {
        val smartRefreshHeader = BrasanixHeader(this)
        smartRefreshLayout.setRefreshHeader(smartRefreshHeader)
        smartRefreshLayout.setHeaderHeight(50f)
        smartRefreshLayout.setHeaderMaxDragRate(1.5f)
        smartRefreshLayout.setOnRefreshLoadMoreListener(this)
        smartRefreshLayout.setEnableRefresh(false)
        smartRefreshLayout.setEnableLoadMore(false)
    }

    /**
     * AppBarLayout reports 0 when expanded and negative values while collapsing, so the absolute
     * value is the collapsed distance. Example: with fadeStart 20 and a titleHeight of 207px, an
     * offset of -120 gives alpha (120 - 20) / 207 ≈ 0.48. That sets titleText to 0.52 and titleRl
     * to 0.48.
     */
    fun updateTitleAlpha(verticalOffset: Int) {
        if (titleHeight == 0) {
            titleHeight = DensityUtils.dip2px(this, 69f)
        }
        val verticalOffsetAbs = Math.abs(verticalOffset)
        if (verticalOffsetAbs < fadeStart) {
            titleText.alpha = 1f
            titleRl.alpha = 0f
        } else if (verticalOffsetAbs > titleHeight) {
            titleText.alpha = 0f
            titleRl.alpha = 1f
        } else {
            val alpha = (verticalOffsetAbs - fadeStart) / titleHeight.toFloat()
            titleText.alpha = 1 - alpha
            titleRl.alpha = alpha
        }

    }

    /**
     * 初始化适配器
     */
    private fun initAdapters() {
        // The rank adapter starts with an empty list; the first page later replaces its beans.
        rankAdapter = createRankAdapter(ArrayList())
        topAdapter = CircleMainRankTopAdapter()
        adapters.add(topAdapter!!)
        adapters.add(rankAdapter!!)
        // Null-safe: if delegateAdapter has not been created yet, nothing is registered.
        delegateAdapter?.setAdapters(adapters)
        delegateAdapter?.notifyDataSetChanged()
        rankAdapter?.notifyDataSetChanged()

    }

    /**
     * 配置LayoutManager
     */
    private fun initLayoutManager() {
        // The VirtualLayoutManager is only handed to the DelegateAdapter; the RecyclerView itself
        // is laid out by the vertical LinearLayoutManager set below.
        val virtualLayoutManager = VirtualLayoutManager(this)
        delegateAdapter = DelegateAdapter(virtualLayoutManager, false)
        //垂直布局
        val orientation = LinearLayoutManager(this)
        orientation.orientation = LinearLayoutManager.VERTICAL
        recyclerView.layoutManager = orientation
        recyclerView.adapter = delegateAdapter
    }

    private fun createRankAdapter(list: ArrayList<CommendListBean.ResultBean>): CircleMainRankAdapter {
        return CircleMainRankAdapter(list)
    }

    /**
     * Requests page 1 of the today tab, matching tabType's initial value of 1. pageIndex is reset
     * so the response is handled as a first page.
     */
    override fun initData() {
        showLoading()
        loading = true
        pageIndex = 0
        mPresenter?.loadSortedPage(1, "today")
    }

    /**
     * View handed to the base class as the target for its loading, empty and network-error states.
     */
    override fun getLoadSirView(): Any {
        return frameLayout
    }

    /**
     * No TitleBar is supplied; the layout's own title views are used instead.
     */
    override fun getTitleBarView(): TitleBar? {
        return null
    }

    /**
     * Returns early while a request is pending or when the tab is already selected. Otherwise it
     * restyles both tab pairs (header and title bar), clears the list, resets the top three and
     * requests page 1 with the key "today" or "history".
     */
    fun switchTab(index: Int) {
        if (loading || index == tabType) {
            return
        }
        when (index) {
            1 -> {
                tabType = 1
                history.setTextColor(resources.getColor(R.color.color_60ffffff))
                history.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                titleHistory.setTextColor(resources.getColor(R.color.color_60ffffff))
                titleHistory.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)

                today.setTextColor(resources.getColor(R.color.white))
                today.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                titleToday.setTextColor(resources.getColor(R.color.white))
                titleToday.typeface = Typeface.defaultFromStyle(Typeface.BOLD)

                todayLine.visibility = View.VISIBLE
                titleTodayLine.visibility = View.VISIBLE
                historyLine.visibility = View.GONE
                titleHistoryLine.visibility = View.GONE
                rankAdapter?.rankType = 1
                // The list is cleared at once so rows from the previous tab are not shown while
                // the new tab loads.
                rankAdapter?.beans?.clear()
                rankAdapter?.notifyDataSetChanged()
                resetTopThree();
                showLoading()
                loading = true
                pageIndex = 0
                mPresenter?.loadSortedPage(1, "today")
            }
            2 -> {
                tabType = 2
                history.setTextColor(resources.getColor(R.color.white))
                history.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                titleHistory.setTextColor(resources.getColor(R.color.white))
                titleHistory.typeface = Typeface.defaultFromStyle(Typeface.BOLD)

                today.setTextColor(resources.getColor(R.color.color_60ffffff))
                today.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                titleToday.setTextColor(resources.getColor(R.color.color_60ffffff))
                titleToday.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)

                todayLine.visibility = View.GONE
                titleTodayLine.visibility = View.GONE
                historyLine.visibility = View.VISIBLE
                titleHistoryLine.visibility = View.VISIBLE

                rankAdapter?.rankType = 2
                rankAdapter?.beans?.clear()
                rankAdapter?.notifyDataSetChanged()
                resetTopThree();
                showLoading()
                loading = true
                pageIndex = 0
                mPresenter?.loadSortedPage(1, "history")
            }
        }
    }

    /**
     * Puts placeholders back ("--" and the default head image), hides the level tags and makes the
     * heads non-clickable until new data arrives. Without this, the previous tab's top three would
     * remain visible if the new tab returns fewer than three entries.
     */
    private fun resetTopThree() {
        one_head.setImageResource(R.drawable.icon_default_head)
        one_name.text = "--"
        one_info.text = "--"
        one_score.text = "--"
        one_head.isClickable = false
        one_tag.visibility = View.GONE

        two_head.setImageResource(R.drawable.icon_default_head)
        two_name.text = "--"
        two_info.text = "--"
        two_score.text = "--"
        two_head.isClickable = false
        two_tag.visibility = View.GONE

        three_head.setImageResource(R.drawable.icon_default_head)
        three_name.text = "--"
        three_info.text = "--"
        three_score.text = "--"
        three_head.isClickable = false
        three_tag.visibility = View.GONE
    }

    /**
     * Only a first-page failure switches the screen to the network-error state; a failed load-more
     * keeps the current list and just stops the footer. Clearing loading lets the tabs be switched
     * again.
     */
    override fun onDataError() {
        if (pageIndex == 0) {
            showNetWork()
        }
        smartRefreshLayout?.finishLoadMore()
        loading = false
    }

    /**
     * Inside run, this is the result list, so size is its size and the activity must be written as
     * this@CircleMainRankActivity. If t or its result is null, the block is skipped: showSuccess
     * still runs and pageIndex stays unchanged.
     */
    override fun onRankLoaded(t: CommendListBean?) {
        smartRefreshLayout?.finishLoadMore()
        t?.result?.run {
            // A page of 20 or more may have a successor: 20 items enable load-more, 12 disable it.
            smartRefreshLayout.setEnableLoadMore(size >= 20)
            if (pageIndex == 0) {//分页为0，下拉刷新的时候，要刷新前三名
                // The return leaves onRankLoaded itself, so showSuccess and the pageIndex increment
                // below are skipped. Loading is reset here.
                if (t.result!!.size <= 0) {
                    showEmpty()
                    loading = false
                    return
                }
                // With 1 to 3 entries, only the slots present are filled, the list stays empty and
                // load-more is disabled. For example, 2 entries fill slots one and two and leave
                // slot three non-clickable. The return also skips the pageIndex increment, so
                // pageIndex stays 0.
                if (t.result!!.size <= 3) {
                    if (t.result!!.size > 0) {
                        val one = t.result!![0]
                        Glide.with(this@CircleMainRankActivity).load(ImageUrlUtils.getResizedUrl(one.headImgUrl, GlobalConfig.defaultSize, GlobalConfig.defaultSize)).into(one_head)
                        one_name.text = one.nickName
                        one_info.text = "动态 " + one.totalNote + "  粉丝 " + one.totalFans
                        one_score.text = if (tabType == 1) one.expScoreToday else one.expScoreHistory
                        // The userId is stored on the head view under tag_eight.
                        one_head.setTag(R.id.tag_eight, one.userId)
                        one_head.isClickable = true
                        val levelIcon = one.levelIcon
                        // A null level icon leaves the tag's visibility unchanged; resetTopThree
                        // hid it on the last tab switch.
                        if (levelIcon != null) {
                            one_tag.visibility = View.VISIBLE
                            Glide.with(this@CircleMainRankActivity).load(levelIcon).into(one_tag)
                        }
                    } else {
                        one_head.isClickable = false
                    }
                    if (t.result!!.size > 1) {
                        val two = t.result!![1]
                        Glide.with(this@CircleMainRankActivity).load(ImageUrlUtils.getResizedUrl(two.headImgUrl, GlobalConfig.defaultSize, GlobalConfig.defaultSize)).into(two_head)
                        two_name.text = two.nickName
                        two_info.text = "动态 " + two.totalNote + "  粉丝 " + two.totalFans
                        two_score.text = if (tabType == 1) two.expScoreToday else two.expScoreHistory
                        two_head.setTag(R.id.tag_eight, two.userId)
                        two_head.isClickable = true
                        val levelIcon = two.levelIcon
                        if (levelIcon != null) {
                            two_tag.visibility = View.VISIBLE
                            Glide.with(this@CircleMainRankActivity).load(levelIcon).into(two_tag)
                        }
                    } else {
                        two_head.isClickable = false
                    }
                    if (t.result!!.size > 2) {
                        val three = t.result!![2]
                        Glide.with(this@CircleMainRankActivity).load(ImageUrlUtils.getResizedUrl(three.headImgUrl, GlobalConfig.defaultSize, GlobalConfig.defaultSize)).into(three_head)
                        three_name.text = three.nickName
                        three_info.text = "动态 " + three.totalNote + "  粉丝 " + three.totalFans
                        three_score.text = if (tabType == 1) three.expScoreToday else three.expScoreHistory
                        three_head.setTag(R.id.tag_eight, three.userId)
                        three_head.isClickable = true
                        val levelIcon = three.levelIcon
                        if (levelIcon != null) {
                            three_tag.visibility = View.VISIBLE
                            Glide.with(this@CircleMainRankActivity).load(levelIcon).into(three_tag)
                        }
                    } else {
                        three_head.isClickable = false
                    }
                    rankAdapter?.beans?.clear()
                    rankAdapter?.notifyDataSetChanged()
                    smartRefreshLayout.setEnableLoadMore(false)
                    showSuccess()
                    loading = false
                    return
                }
                // With 4 or more entries, the first three fill the header slots and only the rest
                // stay in the list.
                val one = t.result!![0]
                Glide.with(this@CircleMainRankActivity).load(ImageUrlUtils.getResizedUrl(one.headImgUrl, GlobalConfig.defaultSize, GlobalConfig.defaultSize)).into(one_head)
                one_name.text = one.nickName
                one_info.text = "动态 " + one.totalNote + "  粉丝 " + one.totalFans
                one_head.setTag(R.id.tag_eight, one.userId)
                one_head.isClickable = true
                val levelIcon = one.levelIcon
                if (levelIcon != null) {
                    one_tag.visibility = View.VISIBLE
                    Glide.with(this@CircleMainRankActivity).load(levelIcon).into(one_tag)
                }

                val two = t.result!![1]
                Glide.with(this@CircleMainRankActivity).load(ImageUrlUtils.getResizedUrl(two.headImgUrl, GlobalConfig.defaultSize, GlobalConfig.defaultSize)).into(two_head)
                two_name.text = two.nickName
                two_info.text = "动态 " + two.totalNote + "  粉丝 " + two.totalFans
                two_head.setTag(R.id.tag_eight, two.userId)
                two_head.isClickable = true
                val levelIcon1 = two.levelIcon
                if (levelIcon1 != null) {
                    two_tag.visibility = View.VISIBLE
                    Glide.with(this@CircleMainRankActivity).load(levelIcon1).into(two_tag)
                }

                val three = t.result!![2]
                Glide.with(this@CircleMainRankActivity).load(ImageUrlUtils.getResizedUrl(three.headImgUrl, GlobalConfig.defaultSize, GlobalConfig.defaultSize)).into(three_head)
                three_name.text = three.nickName
                three_info.text = "动态 " + three.totalNote + "  粉丝 " + three.totalFans
                three_head.setTag(R.id.tag_eight, three.userId)
                three_head.isClickable = true
                val levelIcon2 = three.levelIcon
                if (levelIcon2 != null) {
                    three_tag.visibility = View.VISIBLE
                    Glide.with(this@CircleMainRankActivity).load(levelIcon2).into(three_tag)
                }
                // The score field depends on the tab: expScoreToday for tab 1 and expScoreHistory
                // otherwise.
                if (tabType == 1) {
                    one_score.text = one.expScoreToday
                    two_score.text = two.expScoreToday
                    three_score.text = three.expScoreToday
                } else {
                    one_score.text = one.expScoreHistory
                    two_score.text = two.expScoreHistory
                    three_score.text = three.expScoreHistory
                }
                // The three header entries are removed from the result before it becomes the list,
                // so they are not shown twice. For example, 25 entries leave 22 rows.
                t.result!!.remove(one)
                t.result!!.remove(two)
                t.result!!.remove(three)

                // The result list itself becomes the adapter's beans, so later pages are appended
                // to this same list.
                rankAdapter?.beans = t.result!!
                rankAdapter?.notifyDataSetChanged()
            } else {
                // Later pages are appended after the rows already shown.
                rankAdapter?.beans?.addAll(t.result!!)
                rankAdapter?.notifyDataSetChanged()
            }
            // After the first page pageIndex is 1, so the next load-more asks for page 2.
            pageIndex++
        }
        showSuccess()
        loading = false
    }

    /**
     * Resets pageIndex so the response is handled as a first page, then requests page 1 for the
     * current tab; loading is not set here.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        pageIndex = 0
        if (tabType == 1) {
            mPresenter?.loadSortedPage(1, "today")
        } else {
            mPresenter?.loadSortedPage(1, "history")
        }
    }

    /**
     * pageIndex counts the pages already applied, so the next page number is pageIndex + 1.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        if (tabType == 1) {
            mPresenter?.loadSortedPage(pageIndex + 1, "today")
        } else {
            mPresenter?.loadSortedPage(pageIndex + 1, "history")
        }
    }

    /**
     * Back finishes the activity. The header tab and the title-bar tab of the same kind both map
     * to the same switchTab index, 1 or 2.
     */
    class CircleMainRankClickListener(private val activity: CircleMainRankActivity) : View.OnClickListener {
        override fun onClick(v: View) {
            val id = v.id
            if (id == R.id.back) {
                activity.finish()
            } else if (id == R.id.today || id == R.id.titleToday) {
                activity.switchTab(1)
            } else if (id == R.id.history || id == R.id.titleHistory) {
                activity.switchTab(2)
            }
        }
    }

    /**
     * Forwards every app bar offset to the activity's title cross-fade.
     */
    class CircleMainRankOffsetListener(private val activity: CircleMainRankActivity) : AppBarLayout.OnOffsetChangedListener {

        override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
            activity.updateTitleAlpha(verticalOffset)
        }
    }
}
