/*
 * Lists the new members of one circle and pages through them with the same refresh and load-more
 * scheme as the member list. It reuses the member list's layout with the new-member row hidden,
 * and reads the circle id from the intent under CircleMembersActivity's key. On the first page the
 * response's total is handed to the adapter before the rows are shown. Pressing back posts a
 * CircleManagerEvent of type 0 carrying the circle id, which the member list uses to hide its
 * new-member dot. The status bar styling set up in initView is released in onDestroy.
 */
package com.brasanix.circle.activity

import android.text.TextUtils
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.fensato.www.custom.TitleBar
import com.fensato.www.eventbus.CircleManagerEvent
import com.fensato.www.utils.BrasanixHeader
import com.gyf.barlibrary.ImmersionBar
import com.brasanix.mitao.network.net.exception.ServerResponseException
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.brasanix.circle.R
import com.brasanix.circle.adapter.CircleNewMembersAdapter
import com.brasanix.circle.base.CircleBaseActivity
import com.brasanix.circle.bean.CircleMembersBean
import com.brasanix.circle.bean.CircleNewMemberBean
import com.brasanix.circle.model.CircleMemberRequest
import com.brasanix.circle.presenter.CircleMemberListPresenter
import com.brasanix.circle.view.CircleMemberListView
import kotlinx.android.synthetic.main.activity_circle_members.*
import org.greenrobot.eventbus.EventBus

@Route(path = "/circle/newmember")
class CircleNewMembersActivity : CircleBaseActivity<CircleMemberRequest, CircleMemberListView, CircleMemberListPresenter>(), OnRefreshLoadMoreListener, CircleMemberListView {
    private var circleId = ""
    private var pageIndex = 0
    /**
     * Holds only the most recent page from the server, not the whole list; the adapter's beans
     * hold every row shown.
     */
    private var newMembers: ArrayList<CircleNewMemberBean.ResultBean>? = null
    override fun getLayoutUI(): Int {
        return R.layout.activity_circle_members
    }

    override fun initView() {
        ImmersionBar.with(this).apply {
            statusBarColor(R.color.white)
            statusBarDarkFont(true)
            fitsSystemWindows(true)
        }.init()
        tvTitle.text = "圈子新成员"
        circleId = intent.getStringExtra(CircleMembersActivity.CIRCLE_ID)
        back.setOnClickListener(CircleNewMembersBackClickListener(this))
        // The shared layout contains the entry row that leads to this screen, so it is hidden
        // here.
        rlGoNewMember.visibility = View.GONE
        setupRecyclerView()
        setupRefreshLayout()
    }

    private fun setupRecyclerView() {
        membersRecyclerView.adapter = createAdapter(arrayListOf())
    }

    private fun setupRefreshLayout() {
        swipeRefreshView.setRefreshHeader(BrasanixHeader(this))
        swipeRefreshView.setHeaderHeight(50f)
        swipeRefreshView.setHeaderMaxDragRate(1.5f)
        swipeRefreshView.setOnRefreshLoadMoreListener(this)
        swipeRefreshView.setEnableRefresh(true)
        swipeRefreshView.setEnableLoadMore(false)
    }

    override fun initData() {
        showLoading()
        pageIndex = 0
        mPresenter?.loadCircleNewMembers(circleId, 1)
    }


    private fun createAdapter(list: ArrayList<CircleNewMemberBean.ResultBean>): CircleNewMembersAdapter {
        return CircleNewMembersAdapter(list, 0).apply {
            listener = NewMemberItemClickListener(this@CircleNewMembersActivity)
        }
    }

    override fun getLoadSirView(): Any? {
        return rlContent
    }

    override fun getTitleBarView(): TitleBar? {
        return null
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        pageIndex = 0
        // Page 1 is requested with pageIndex at 0, so the response replaces the list.
        mPresenter?.loadCircleNewMembers(circleId, 1)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // pageIndex equals the number of pages shown, for example 1 after the first page, so this
        // asks for page 2.
        mPresenter?.loadCircleNewMembers(circleId, pageIndex+1)
    }

    override fun onError(t: Throwable?) {
        swipeRefreshView.finishRefresh()
        swipeRefreshView.finishLoadMore()
        // Errors on later pages only stop the spinners, leaving the loaded rows in place.
        if (pageIndex == 0) {
            if (t is ServerResponseException) {
                if (!TextUtils.isEmpty(t.message)) {
                    t.message?.let { showNetWork(it, R.drawable.empty_dynamic) }
                } else {
                    showNetWork()
                }
            } else {
                showNetWork()
            }

        }

    }

    override fun onMembersLoaded(t: CircleMembersBean?) {

    }

    override fun onBackPressed() {
        // Type 0 tells the member list to hide its new-member dot for this circle.
        EventBus.getDefault().post(CircleManagerEvent(0, circleId))
        super.onBackPressed()
    }

    override fun onNewMembersLoaded(t: CircleNewMemberBean?) {
        swipeRefreshView.finishRefresh()
        swipeRefreshView.finishLoadMore()
        newMembers = t?.result
        // a full page of 20 means more may follow
        swipeRefreshView.setEnableLoadMore((newMembers?.size ?: 0) >= 20)
        if (pageIndex == 0) {
            (membersRecyclerView.adapter as CircleNewMembersAdapter).total = t?.total ?: 0
            // Null and empty results both show the empty state and return without incrementing
            // pageIndex.
            if (newMembers == null) {
                showEmpty("暂无内容哦", R.drawable.empty_content)
                return
            } else if (newMembers!!.isEmpty()) {
                showEmpty("暂无内容哦", R.drawable.empty_content)
                return
            } else {
                (membersRecyclerView.adapter as CircleNewMembersAdapter).beans = newMembers!!
            }
        } else {
            // A later page is appended to the rows already shown. For example, 20 rows and then 5
            // rows gives 25 rows shown, and the short page turns load-more off.
            newMembers?.let { (membersRecyclerView.adapter as CircleNewMembersAdapter).beans.addAll(it) }
        }
        membersRecyclerView.adapter?.notifyDataSetChanged()
        pageIndex++
        showSuccess()
    }

    override fun onDestroy() {
        super.onDestroy()
        ImmersionBar.with(this).destroy()
    }

    companion object {
        private val circleIdKey = "circle_id"
    }
}
