/*
 * Shows the invitation screen, where a header holds the invite button, two tabs, a points label,
 * the column title rows and an empty view above a list filled by the presenter. initData opens a
 * shared progress dialog and asks for the top list and the invite rule. The two list callbacks
 * refill dataList, toggle the empty view and dismiss the dialog. rankType decides which tab looks
 * active and which title row is visible, and pageIndex decides whether a page of my-invitation
 * rows replaces or extends the list. Load-more stays off except after a my-invitation page of
 * exactly 10 rows.
 */
package com.brasanix.personal.activity

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.fensato.www.base.ZmtMvpActivity
import com.fensato.www.custom.TitleBar
import com.google.gson.JsonObject
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.brasanix.personal.R
import com.brasanix.personal.adapter.MyInvitationAdapter
import com.brasanix.personal.dialog.InviteDialog
import com.brasanix.personal.entry.InvitationTopData
import com.brasanix.personal.entry.InviteRuleData
import com.brasanix.personal.entry.MyInvitationData
import com.brasanix.personal.model.InvitationRepository
import com.brasanix.personal.presenter.InvitationPresenter
import com.brasanix.personal.mvp.view.InvitationView
import com.brasanix.tools.SafeClickListener
import com.zallalin.mitao.network.net.dialog.CustomProgressDialog
import kotlinx.android.synthetic.main.activity_invitation_layout.*

@Route(path = "/center/invitation")
class InvitationActivity : ZmtMvpActivity<InvitationRepository, InvitationView, InvitationPresenter>(), InvitationView {
    // Built in initView over dataList, with headView as its header; both list callbacks notify it
    // after refilling dataList.
    private var adapter: MyInvitationAdapter? = null
    // Inflated without a parent and added to the adapter as a header, so the tab, title and empty
    // views below are looked up in it rather than in the activity layout.
    var headView: View? = null

    // 邀请按钮
    var iv_invitation: View? = null
    // 排行榜
    private var tvRank: TextView? = null
    var iv_rank_line: View? = null
    // 我的邀请列表
    private var tvMy: TextView? = null
    private var tvPoint: TextView? = null
    var iv_my_line: View? = null
    // 排行榜标题
    var rank_title_layout: View? = null
    // 我的邀请标题
    var rank_my_layout: View? = null
    // 空空如也
    var empty_layout: View? = null

    // Created on first use by showProgressDialog and reused after that; both list callbacks and
    // onDestroy dismiss it.
    private var progressDialog: Dialog? = null

    /**
     * rankType 用于区分当前点的是哪个tab
     * 1 = 排行榜
     * 2 = 我的邀请
     */
    var rankType = 1

    // Read here only by showMyInvitation, where 1 replaces the rows and any other value appends to
    // them.
    var pageIndex = 1

    // Both list callbacks clear or extend this same list in place, then call notifyDataSetChanged
    // on the adapter it was passed to.
    private var dataList = ArrayList<MultiItemEntity>()

    // The invite button opens the invite page; the two tabs are handed InvitationTabClickListener,
    // which restyles them and loads their rows.
    private val tabClickListener = object : SafeClickListener() {
        override fun onMultiClick(v: View?) {
            when (v?.id) {
                R.id.iv_invitation -> {
                    // 邀请按钮
                    this@InvitationActivity.startActivity(Intent(this@InvitationActivity, InviteFriendsActivity::class.java))
                }
                R.id.rank_layout -> {
                    rankType = 1
                    updateTabs()
                }
                R.id.my_layout -> {
                    rankType = 2
                    updateTabs()
                }
            }
        }
    }


    override fun getTitleBarView(): TitleBar? {
        return findViewById(R.id.titleBar)
    }

    override fun getLoadSirView(): Any? {
        return findViewById<SmartRefreshLayout>(R.id.swipe_refresh)
    }

    override fun getLayoutUI(): Int {
        return R.layout.activity_invitation_layout
    }

    override fun getTrackName(context: Context): String {
        return context.getString(R.string.InviteFriendsPage)
    }

    // Shows the dialog before the two requests; showInvitationTop dismisses it, while
    // showInviteRule leaves it open.
    override fun initData() {
        // 展示进度条
        showProgressDialog()
        mPresenter?.loadInvitationTop()
        mPresenter?.loadInviteRule()
    }

    override fun initView() {
        initTitleBar("邀请好友")
        titleBarV?.addAction(RuleDescriptionAction(this, "规则说明"), "规则说明")

        // init is called last so that it applies the title bar, status bar colour and window
        // fitting set before it.
        mImmersionBar?.run {
            titleBar(titleBarV)
            statusBarColor(R.color.white)
            fitsSystemWindows(true)
            init()
        }

        // Pull-to-refresh stays off for the whole screen; load-more is switched on again only by
        // showMyInvitation.
        swipe_refresh.setEnableRefresh(false)
        // 关闭上拉加载
        swipe_refresh.setEnableLoadMore(false)

        // 头部layout
        headView = View.inflate(baseContext, R.layout.invitation_head_layout, null)
        adapter = MyInvitationAdapter(dataList)
        adapter?.addHeaderView(headView)
        iv_invitation = headView?.findViewById(R.id.iv_invitation)
        tvRank = headView?.findViewById(R.id.tv_rank)
        iv_rank_line = headView?.findViewById(R.id.iv_rank_line)
        tvMy = headView?.findViewById(R.id.tv_my)
        tvPoint = headView?.findViewById(R.id.tv_point)
        iv_my_line = headView?.findViewById(R.id.iv_my_line)
        rank_title_layout = headView?.findViewById(R.id.rank_title_layout)
        rank_my_layout = headView?.findViewById(R.id.rank_my_layout)
        empty_layout = headView?.findViewById(R.id.empty_layout)
        // Each tab gets its own InvitationTabClickListener bound to this activity, and
        // tabClickListener is attached only to the invite button.
        headView?.findViewById<View>(R.id.rank_layout)?.setOnClickListener(InvitationTabClickListener(this))
        headView?.findViewById<View>(R.id.my_layout)?.setOnClickListener(InvitationTabClickListener(this))
        iv_invitation?.setOnClickListener(tabClickListener)

        base_recycler.adapter = adapter
        base_recycler.layoutManager = LinearLayoutManager(this)

        // Must run after the header views are looked up; earlier, the safe calls would meet null
        // fields and style nothing.
        updateTabs()

        // 上拉加载
        swipe_refresh.setOnLoadMoreListener(InvitationRefreshListener(this))
    }


    // The first call builds the dialog, and later calls show the same instance again.
    fun showProgressDialog() {
        if (progressDialog == null) {
            progressDialog = CustomProgressDialog.Builder(this)
                    .setTheme(com.zallalin.mitao.network.R.style.ProgressDialogStyle).build()
        }
        progressDialog?.show()
    }

    // Any rankType other than 1 takes the second branch, so 2 or 0 both give dark my-tab text and
    // line, grey rank text and the rank_my_layout title row.
    fun updateTabs() {
        when (rankType) {
            1 -> {
                tvRank?.setTextColor(resources.getColor(R.color.color_333333))
                iv_rank_line?.visibility = View.VISIBLE
                tvMy?.setTextColor(resources.getColor(R.color.color_999999))
                iv_my_line?.visibility = View.GONE

                rank_title_layout?.visibility = View.VISIBLE
                rank_my_layout?.visibility = View.GONE
            }
            else -> {
                tvRank?.setTextColor(resources.getColor(R.color.color_999999))
                iv_rank_line?.visibility = View.GONE
                tvMy?.setTextColor(resources.getColor(R.color.color_333333))
                iv_my_line?.visibility = View.VISIBLE

                rank_title_layout?.visibility = View.GONE
                rank_my_layout?.visibility = View.VISIBLE
            }
        }
    }

    // A null list dismisses the progress dialog and returns early, leaving the current rows as they are.
    override fun showInvitationTop(result: InvitationTopData) {
        val topList = result.result
        if (topList == null) {
            progressDialog?.dismiss()
            return
        }
        // Replaces the whole list; the top list is not paged, so load-more is switched off below.
        dataList.clear()
        dataList.addAll(topList)
        adapter?.notifyDataSetChanged()
        // 关闭上拉加载
        swipe_refresh.setEnableLoadMore(false)
        // The empty view lives in the header, so with zero rows the header and this view are all
        // that remain on screen.
        if (dataList.size == 0) {
            empty_layout?.visibility = View.VISIBLE
        } else {
            empty_layout?.visibility = View.GONE
        }
        if (progressDialog?.isShowing!!) {
            progressDialog?.dismiss()
        }
    }

    override fun showMyInvitation(result: MyInvitationData) {
        // Page 1 starts fresh; later pages append to what is already shown.
        if (pageIndex == 1) {
            dataList.clear()
        }
        result.result?.let { dataList.addAll(it) }
        adapter?.notifyDataSetChanged()
        // Only a page of exactly 10 rows keeps load-more on; 7 rows, 11 rows or a null list all
        // turn it off.
        if (result.result == null || result.result.size != 10) {
            // 这时应该没有了
            swipe_refresh.setEnableLoadMore(false)
        } else {
            swipe_refresh.setEnableLoadMore(true)
        }
        if (dataList.size == 0) {
            empty_layout?.visibility = View.VISIBLE
        } else {
            empty_layout?.visibility = View.GONE
        }
        if (progressDialog?.isShowing!!) {
            progressDialog?.dismiss()
        }
    }

    // After the base handling, asks the presenter for the invitation info again.
    override fun success(activity: Activity, requestCode: Int) {
        super.success(activity, requestCode)
        mPresenter?.loadInvitationInfo()
    }

    override fun showInviteRule(result: InviteRuleData) {
        // Only the first rule entry is read, and its points value is shown through toString.
        tvPoint?.text = result.result[0]?.points.toString()
    }

    override fun showRewardDialog(result: JsonObject) {
        // Reads the "result" field as a string and shows it with the 元 suffix, so "5" is shown as
        // "5元".
        val reward = result["result"].asString
        val dialog = InviteDialog(this)
        dialog.show()
        dialog.showValue("$reward" + "元")
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dismisses the progress dialog if one was built, for example when the activity closes
        // before a response arrives.
        progressDialog?.dismiss()
    }
}
