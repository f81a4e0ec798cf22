/*
 * Shows the member list of one circle in a pull-to-refresh list, filled page by page through the
 * presenter, with later pages appended to the rows already shown. The circle id, a type flag and a
 * new-member count come from the launching intent. With type 1 a row leading to new members is
 * shown, with a dot while the count is above zero. The activity registers with EventBus in
 * initView and unregisters in onDestroy, and a CircleManagerEvent of type 0 hides that dot.
 * pageIndex counts the pages already shown: refresh resets it to 0 and requests page 1, each
 * successful load increments it, and load-more asks for pageIndex + 1.
 */
package com.brasanix.circle.activity

import android.content.Context
import android.text.TextUtils
import android.view.View
import com.fensato.www.custom.TitleBar
import com.fensato.www.eventbus.CircleManagerEvent
import com.fensato.www.utils.BrasanixHeader
import com.brasanix.mitao.network.net.exception.ServerResponseException
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.brasanix.circle.R
import com.brasanix.circle.adapter.CircleMembersAdapter
import com.brasanix.circle.base.CircleBaseActivity
import com.brasanix.circle.bean.CircleMembersBean
import com.brasanix.circle.bean.CircleNewMemberBean
import com.brasanix.circle.model.CircleMemberRequest
import com.brasanix.circle.presenter.CircleMemberListPresenter
import com.brasanix.circle.view.CircleMemberListView
import kotlinx.android.synthetic.main.activity_circle_members.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class CircleMembersActivity : CircleBaseActivity<CircleMemberRequest, CircleMemberListView, CircleMemberListPresenter>(), OnRefreshLoadMoreListener, CircleMemberListView {
    private var type: Int = 0
    private var newMemberCount: Int = 0
    private var pageIndex = 0
    /**
     * Readable from outside the class but set only here, from the intent extra in initView.
     */
    var circleId = ""
        private set
    override fun getLayoutUI(): Int {
        return R.layout.activity_circle_members
    }

    override fun initView() {
        tvTitle.text = "圈子成员"
        circleId = intent.getStringExtra(CircleMembersActivity.CIRCLE_ID)
        // Only type 1 shows the new-member row; any other value, including the default 0 when the
        // extra is missing, leaves the row as the layout has it.
        type = intent.getIntExtra(typeKey, 0)
        newMemberCount = intent.getIntExtra(CircleMembersActivity.numberKey, 0)
        if (type == 1) {
            rlGoNewMember.visibility = View.VISIBLE
            ivPoint.visibility = if (newMemberCount > 0) View.VISIBLE else View.GONE
            rlGoNewMember.setOnClickListener(AddMembersClickListener(this))
        }
        EventBus.getDefault().register(this)
        setupRecyclerView()
        setupRefreshLayout()
        back.setOnClickListener(CloseClickListener(this))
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
        // Load-more stays off until a page arrives, and onMembersLoaded switches it on only after
        // a full page.
        swipeRefreshView.setEnableLoadMore(false)
    }

    override fun initData() {
        showLoading()
        // Resetting to 0 makes the response count as a first page, so it replaces the list instead
        // of being appended.
        pageIndex = 0
        mPresenter?.loadCircleMembers(circleId, 1)
    }

    private fun createAdapter(list: ArrayList<CircleMembersBean.ResultBean>): CircleMembersAdapter {
        return CircleMembersAdapter(list).apply {
            listener = CircleMemberClickListener(this@CircleMembersActivity)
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
        mPresenter?.loadCircleMembers(circleId, 1)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Example: after pages 1 and 2 have loaded, pageIndex is 2, so this requests page 3.
        mPresenter?.loadCircleMembers(circleId, pageIndex + 1)
    }

    override fun onError(t: Throwable?) {
        swipeRefreshView.finishRefresh()
        swipeRefreshView.finishLoadMore()
        // Only a failure on the first page replaces the content with an error view, showing the
        // server's message when it has one and a generic view otherwise; a failed later page just
        // stops the spinner and keeps the rows already shown.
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
        swipeRefreshView.finishRefresh()
        swipeRefreshView.finishLoadMore()
        val array = t?.result
        // a full page of 20 means more may follow
        swipeRefreshView.setEnableLoadMore((array?.size?:0)>=20)
        if (pageIndex == 0) {
            // An empty first page shows the empty state and returns before pageIndex is
            // incremented, so the next response is still treated as a first page.
            if (array == null || array.size <= 0) {
                showEmpty("暂无内容哦", R.drawable.empty_content)
                return
            } else {
                (membersRecyclerView.adapter as CircleMembersAdapter).beans = array
            }
        } else {
            // A later page is appended to the adapter's list; a null result adds nothing but is
            // still counted as a loaded page below.
            array?.let { (membersRecyclerView.adapter as CircleMembersAdapter).beans.addAll(it) }
        }
        membersRecyclerView.adapter?.notifyDataSetChanged()
        pageIndex++
        showSuccess()
    }

    override fun onNewMembersLoaded(t: CircleNewMemberBean?) {

    }

    @Subscribe
    fun memberEvent(event: CircleManagerEvent) {
        // Type 0 is what CircleNewMembersActivity posts when back is pressed there, so returning
        // from that screen clears the dot.
        if (event.type == 0) {
            ivPoint.visibility = View.GONE
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    companion object {
        val CIRCLE_ID = "circle_id"
        val typeKey = "type"
        val numberKey = "number"
    }

    override fun getTrackName(context: Context): String {
        return context.getString(R.string.GroupMemberPage)
    }
}
