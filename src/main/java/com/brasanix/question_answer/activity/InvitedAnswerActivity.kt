/*
 * Shows the list of users who can be invited to answer a question, whose id arrives as the
 * "ask_id" intent extra. A mode field picks which of two presenter loads runs. A page counter
 * decides whether a result replaces the list or is appended to it. The tab listener switches mode
 * and triggers a refresh, and the item listener sends invites. Presenter callbacks feed
 * renderInviteList or markInvited, and the companion methods let those separate listener classes
 * reach the presenter and the private mode.
 */
package com.brasanix.question_answer.activity

import com.fensato.www.custom.TitleBar
import com.fensato.www.utils.BrasanixHeader
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.brasanix.question_answer.R
import com.brasanix.question_answer.adapter.InvitedAnswerAdapter
import com.brasanix.question_answer.base.QABaseActivity
import com.brasanix.question_answer.base.QABaseAdapter
import com.brasanix.question_answer.bean.InviteListBean
import com.brasanix.question_answer.model.InviteRequest
import com.brasanix.question_answer.presenter.InvitePresenter
import com.brasanix.question_answer.mvp.view.InviteListView
import com.brasanix.tools.util.ToastUtils
import kotlinx.android.synthetic.main.activity_invited_answer.*
import kotlin.jvm.internal.Ref

class InvitedAnswerActivity : QABaseActivity<InviteRequest,InviteListView,InvitePresenter>(),OnRefreshLoadMoreListener,InviteListView {

    /**
     * Counts pages already rendered. 0 means the next result replaces the list, and
     * renderInviteList increments it after each callback.
     */
    private var page = 0
    /**
     * A value other than 1 or 2 makes the loaders below request nothing.
     */
    private var mode = 1// 1是相关，2是关注

    /**
     * One listener instance serves both tabs and the search button; it branches on the clicked
     * view's id.
     */
    private val clickHandler = InvitedAnswerTabClickListener(this)

    companion object {
        fun getPresenter(activity: InvitedAnswerActivity): InvitePresenter? {
            return activity.mPresenter
        }

        fun setMode(activity: InvitedAnswerActivity, mode: Int) {
            activity.mode = mode
        }
    }

    override fun getLayoutUI(): Int {
        return R.layout.activity_invited_answer
    }

    override fun getLoadSirView(): Any {
        return smartRefreshLayout
    }

    override fun getTitleBarView(): TitleBar {
        return titleBar
    }

    override fun initView() {
        setupTitleBar()
        setupClickListeners()
        setupRefreshLayout()
        recyclerView.adapter = createAdapter(ArrayList())
    }

    private fun setupTitleBar() {
        initTitleBar("邀请回答")
        titleBar.setDividerHeight(0)
    }

    private fun setupClickListeners() {
        selectAll.setOnClickListener(clickHandler)
        selectAllText.setOnClickListener(clickHandler)

        selectFocus.setOnClickListener(clickHandler)
        selectFouceText.setOnClickListener(clickHandler)

        search.setOnClickListener(clickHandler)
    }

    /**
     * The item listener gets the Ref rather than the adapter itself, so at click time it reads
     * whatever adapter the Ref holds.
     */
    private fun createAdapter(beans: ArrayList<InviteListBean.ResultBean>): QABaseAdapter<*>? {
        val adapterRef = Ref.ObjectRef<InvitedAnswerAdapter?>()
        adapterRef.element = InvitedAnswerAdapter()
        adapterRef.element?.items = beans

        adapterRef.element?.setItemClickListener(InviteItemClickListener(this, adapterRef))
        return adapterRef.element

    }

    private fun setupRefreshLayout() {
        val header = BrasanixHeader(this)
        smartRefreshLayout.setRefreshHeader(header)
        smartRefreshLayout.setHeaderHeight(50f)
        smartRefreshLayout.setHeaderMaxDragRate(1.5f)//最大显示下拉高度/Header标准高度
        smartRefreshLayout.setOnRefreshLoadMoreListener(this)
        smartRefreshLayout.setEnableRefresh(true)
        // Load more starts disabled; renderInviteList turns it on only when a page returns at
        // least 10 items.
        smartRefreshLayout.setEnableLoadMore(false)
    }

    /**
     * Resetting page makes the reply replace the list instead of being appended.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        page = 0
        when(mode){
            1->{
                mPresenter?.loadAnswerInvitees(intent.getStringExtra("ask_id"))
            }
            2->{
                mPresenter?.loadInvitations(intent.getStringExtra("ask_id"))
            }
        }

    }

    /**
     * page is not advanced here; renderInviteList increments it when the data arrives. For
     * example, after the first page renders page is 1, so this requests page 2.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {

        when(mode){
            1->{
                mPresenter?.loadAnswerInvitees(intent.getStringExtra("ask_id"),page + 1)
            }
            2->{
                mPresenter?.loadInvitations(intent.getStringExtra("ask_id"),page + 1)
            }
        }

    }

    /**
     * Same load as onRefresh. The loading state then stays until a callback shows success, empty
     * or the network view.
     */
    override fun initData() {
        page = 0
        when(mode){
            1->{
                mPresenter?.loadAnswerInvitees(intent.getStringExtra("ask_id"))
            }
            2->{
                mPresenter?.loadInvitations(intent.getStringExtra("ask_id"))
            }
        }
        showLoading()
    }

    /**
     * The network error view is shown only while nothing has loaded (page 0). A failed load more
     * keeps the current rows and just stops the spinners.
     */
    override fun onLoadError(t: Throwable?) {
        if (0==page){
            showNetWork()
        }
        smartRefreshLayout?.finishRefresh()
        smartRefreshLayout?.finishLoadMore()
    }

    /**
     * Same handling as onLoadError, for invite list errors.
     */
    override fun onInviteError(t: Throwable?) {
        if (0==page){
            showNetWork()
        }
        smartRefreshLayout?.finishRefresh()
        smartRefreshLayout?.finishLoadMore()
    }

    override fun onInviteFailed(t: Throwable?) {
        ToastUtils.showToast("邀请失败")
    }

    override fun onInvitesRefreshed(t: InviteListBean?) {
        renderInviteList(t)
    }

    override fun onInvitesLoaded(t: InviteListBean?) {
        renderInviteList(t)
    }

    /**
     * Sets the row to "1", the value the item listener checks before sending another invite, then
     * redraws the list.
     */
    override fun markInvited(t: String?, position: Int) {
        (recyclerView.adapter as InvitedAnswerAdapter)?.items?.get(position)?.isInvite = "1"
        recyclerView.adapter?.notifyDataSetChanged()
    }

    private fun renderInviteList(t: InviteListBean?) {
        // Both spinners stop first, so even a null result ends the refresh or load-more animation.
        smartRefreshLayout?.finishRefresh()
        smartRefreshLayout?.finishLoadMore()
        if (null!=t){
            val bean = t
            val result = bean.result
            if (smartRefreshLayout!=null){
                // Fewer than 10 results is treated as the last page. For example, 10 items keeps
                // load more on, and 7 turns it off.
                smartRefreshLayout.setEnableLoadMore(result.size >= 10)
            }

            if (0 == page) {
                // An empty first page clears the list and shows the empty view. It returns before
                // page++ and showSuccess, so the next load is still treated as the first page.
                if (result.size <= 0) {
                    (recyclerView.adapter as InvitedAnswerAdapter).items?.clear()
                    showEmpty("暂无内容哦", R.drawable.empty_content)
                    recyclerView.adapter!!.notifyDataSetChanged()
                    return
                }
                (recyclerView.adapter as InvitedAnswerAdapter).items = result
            } else if (result.size > 0) {
                (recyclerView.adapter as InvitedAnswerAdapter).items?.addAll(result)
            }
            recyclerView.adapter!!.notifyDataSetChanged()
        }

        // page advances even when t is null.
        page++
        showSuccess()
    }
}
