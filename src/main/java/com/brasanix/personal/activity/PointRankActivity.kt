/*
 * Shows a points leaderboard with a week tab and a month tab. initView styles the status bar and
 * title bar, hides the three podium layouts and attaches the avatar click listener. initData shows
 * the loading state, asks the presenter for rankings and binds the recycler to rankItems. Results
 * come back through showWeekRanking or showMonthRanking, which fill the podium and the list, while
 * onError switches to the empty state. rankType and rankData are public, and this activity is
 * passed to both click listener constructors.
 */
package com.brasanix.personal.activity

import android.content.Context
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import com.fensato.www.base.ZmtMvpActivity
import com.fensato.www.custom.TitleBar
import com.fensato.www.utils.ViewUtils
import com.gyf.barlibrary.ImmersionBar
import com.brasanix.customviews.DividerItemDecorationSelf
import com.brasanix.personal.R
import com.brasanix.personal.adapter.PointRankAdapter
import com.brasanix.personal.entry.PointsRankData
import com.brasanix.personal.model.PointsRankRepository
import com.brasanix.personal.presenter.PointsRankPresenter
import com.brasanix.personal.mvp.view.PointRankView
import com.brasanix.tools.SafeClickListener
import kotlinx.android.synthetic.main.activity_points_rank.*

/*
 * 积分排行榜
 */
@Suppress("DEPRECATION")
class PointRankActivity : ZmtMvpActivity<PointsRankRepository, PointRankView, PointsRankPresenter>(), PointRankView {
    override fun getTitleBarView(): TitleBar = findViewById<TitleBar>(R.id.titleBar)

    override fun getLoadSirView(): Any? = base_recycler

    override fun getLayoutUI(): Int = R.layout.activity_points_rank

    // Starts at 1, the value updateTabStyle treats as the week tab; any other value is styled as
    // the month tab.
    var rankType = 1
    // Holds only the entries from index 3 onward; the adapter wraps this same list, so it is
    // cleared and refilled in place and never replaced.
    private val rankItems = ArrayList<PointsRankData.ResultBean>()
    // Last result passed to either show method; it stays null until the first response arrives.
    var rankData: PointsRankData? = null
    private var adapter: PointRankAdapter? = null
    // One instance serves both the week and the month tab views.
    private val tabClickListener: SafeClickListener = PointRankTabClickListener(this)    // Tab 切换监听
    // Attached to all three podium avatars in setClick.
    private var headClickListener = PointRankHeadClickListener(this)

    override fun initData() {
        // The loading state shows first; showSuccess in the result callbacks or showEmpty in
        // onError replaces it.
        showLoading()
        mPresenter?.loadRankList()
        adapter = PointRankAdapter(rankItems)
        base_recycler.adapter = adapter
        base_recycler.layoutManager = LinearLayoutManager(baseContext)
        val dividerItemDecorationSelf = DividerItemDecorationSelf(baseContext, 0, 1, resources.getColor(R.color.color_ececec))
        dividerItemDecorationSelf.setShowLast(false)
        base_recycler.addItemDecoration(dividerItemDecorationSelf)
        // Both tabs share one listener; this activity never calls updateTabStyle itself.
        tv_week_rank.setOnClickListener(tabClickListener)
        tv_month_rank.setOnClickListener(tabClickListener)
    }

    /**
     * 改变tab整体样式
     */
    fun updateTabStyle(type: Int) {
        // Type 1 gives the week tab the accent text color and its selected background and dims the
        // month tab; every other value does the reverse.
        if (type == 1) {
            tv_week_rank.setTextColor(resources.getColor(R.color.color_ff412e))
            tv_week_rank.setBackgroundResource(R.drawable.point_left_bg_y)
            tv_month_rank.setTextColor(resources.getColor(R.color.white))
            tv_month_rank.setBackgroundResource(R.drawable.point_right_bg_n)
        } else {
            tv_week_rank.setTextColor(resources.getColor(R.color.white))
            tv_week_rank.setBackgroundResource(R.drawable.point_left_bg_n)
            tv_month_rank.setTextColor(resources.getColor(R.color.color_ff412e))
            tv_month_rank.setBackgroundResource(R.drawable.point_right_bg_y)
        }
    }

    private fun setClick() {
        iv_first_head.setOnClickListener(headClickListener)
        iv_socend_head.setOnClickListener(headClickListener)
        iv_third_head.setOnClickListener(headClickListener)
    }

    override fun initView() {
        initTitleBar("积分排行榜")
        // ImmersionBar pads the title bar below the status bar and paints the status bar in the
        // same accent color that the title bar gets below; onDestroy releases it.
        val statusBarHelper = ImmersionBar.with(this)
        statusBarHelper.titleBar(titleBar)
        statusBarHelper.statusBarColor(R.color.color_ff412e)
        statusBarHelper.init()

        // Podium slots start hidden so no empty placeholders show before data arrives; the show
        // methods reveal them by result count.
        first_layout.visibility = View.GONE
        second_layout.visibility = View.GONE
        third_layout.visibility = View.GONE
        // Divider, background, title and back icon are recolored to match the accent status bar.
        titleBarV?.setDividerColor(resources.getColor(R.color.color_ff412e))
        this.titleBarV?.setBackgroundColor(resources.getColor(R.color.color_ff412e))
        this.titleBarV?.setTitleColor(resources.getColor(R.color.white))
        this.titleBarV?.setLeftImageResource(R.drawable.back_white_p)
        setClick()
    }

    override fun getTrackName(context: Context): String {
        return context.getString(R.string.IntegralRankingPage)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the ImmersionBar state created in initView.
        ImmersionBar.with(this).destroy()
    }

    // The error text is not shown; the whole list area switches to the empty state.
    override fun onError(error: String) {
        showEmpty()
    }

    // Entries 0 to 2 fill the podium views and only index 3 onward go into the list, so 10 results
    // give 3 podium slots and 7 list rows. With fewer than 3 results, the unused podium slots are
    // hidden.
    override fun showWeekRanking(result: PointsRankData) {
        showSuccess()
        rankData = result
        // With 2 results, size 2 shows the first and second slots and hides the third.
        first_layout.visibility = if (result.result.size > 0) View.VISIBLE else View.GONE
        second_layout.visibility = if (result.result.size > 1) View.VISIBLE else View.GONE
        third_layout.visibility = if (result.result.size > 2) View.VISIBLE else View.GONE
        // Cleared first so switching tabs does not append to the previous ranking.
        rankItems.clear()
        for ((index, item) in result.result.withIndex()) {
            when (index) {
                0 -> {
                    ViewUtils.loadUrlWithPlaceholder(iv_first_head, item.headImgUrl, R.drawable.icon_default_head)
                    tv_first_name.text = item.nickName
                    tv_first_points.text = item.points.toString()
                }
                1 -> {
                    ViewUtils.loadUrlWithPlaceholder(iv_socend_head, item.headImgUrl, R.drawable.icon_default_head)
                    tv_second_name.text = item.nickName
                    tv_second_points.text = item.points.toString()
                }
                2 -> {
                    ViewUtils.loadUrlWithPlaceholder(iv_third_head, item.headImgUrl, R.drawable.icon_default_head)
                    tv_third_name.text = item.nickName
                    tv_third_points.text = item.points.toString()
                }
                else -> rankItems.add(item)
            }
        }
        // One refresh after the loop covers both the removals and the additions.
        adapter?.notifyDataSetChanged()
    }

    // Same handling as showWeekRanking: the podium comes from indices 0 to 2, the list from index
    // 3, and rankData is overwritten with the month result.
    override fun showMonthRanking(result: PointsRankData) {
        showSuccess()
        rankData = result
        first_layout.visibility = if (result.result.size > 0) View.VISIBLE else View.GONE
        second_layout.visibility = if (result.result.size > 1) View.VISIBLE else View.GONE
        third_layout.visibility = if (result.result.size > 2) View.VISIBLE else View.GONE
        rankItems.clear()
        for ((index, item) in result.result.withIndex()) {
            when (index) {
                0 -> {
                    ViewUtils.loadUrlWithPlaceholder(iv_first_head, item.headImgUrl, R.drawable.icon_default_head)
                    tv_first_name.text = item.nickName
                    tv_first_points.text = item.points.toString()
                }
                1 -> {
                    ViewUtils.loadUrlWithPlaceholder(iv_socend_head, item.headImgUrl, R.drawable.icon_default_head)
                    tv_second_name.text = item.nickName
                    tv_second_points.text = item.points.toString()
                }
                2 -> {
                    ViewUtils.loadUrlWithPlaceholder(iv_third_head, item.headImgUrl, R.drawable.icon_default_head)
                    tv_third_name.text = item.nickName
                    tv_third_points.text = item.points.toString()
                }
                else -> rankItems.add(item)
            }
        }
        adapter?.notifyDataSetChanged()
    }

}
