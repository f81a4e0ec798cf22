/*
 * Shows a paged list of invitation items in a pull-to-refresh RecyclerView through
 * MessagePresenter, and separately asks the presenter for the invitation message. prepareData
 * resets pageIndex and starts both requests. onRefresh reloads the list, and onLoadMore asks for
 * pageIndex + 1. onListLoaded closes both spinners first, then replaces or appends adapter items
 * and advances pageIndex. onInvitationMessageLoaded only broadcasts an EventAnswerMessage on the
 * default EventBus.
 */
package com.brasanix.question_answer.fragment

import android.os.Bundle
import com.fensato.www.eventbus.EventAnswerMessage
import com.fensato.www.utils.BrasanixHeader
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.brasanix.question_answer.R
import com.brasanix.question_answer.adapter.InvitationAdapter
import com.brasanix.question_answer.base.QABaseAdapter
import com.brasanix.question_answer.base.QABaseFragment
import com.brasanix.question_answer.bean.ListItemUnifiedBean
import com.brasanix.question_answer.bean.ListItemUnifiedBeans
import com.brasanix.question_answer.model.ArticleRequest
import com.brasanix.question_answer.presenter.MessagePresenter
import com.brasanix.question_answer.mvp.view.InvitationView
import kotlinx.android.synthetic.main.fragment_invitation.*
import org.greenrobot.eventbus.EventBus

class InvitationFragment : QABaseFragment<ArticleRequest, InvitationView, MessagePresenter>(), OnRefreshLoadMoreListener, InvitationView {

    /**
     * Pages shown so far; 0 means the next list result replaces the items instead of being
     * appended.
     */
    private var pageIndex = 0

    override fun getLayoutUI(): Int {
        return R.layout.fragment_invitation
    }

    override fun initView() {
        super.initView()
        initRefresh()
        recyclerView.adapter = createAdapter(arrayListOf())
    }

    override fun prepareData() {
        pageIndex = 0
        mPresenter?.loadList()
        mPresenter?.loadInvitationMessage()
        showLoading()
    }

    /**
     * This declares the base adapter type, but onListLoaded casts recyclerView.adapter back to
     * InvitationAdapter, so it must keep building an InvitationAdapter.
     */
    private fun createAdapter(beans: ArrayList<ListItemUnifiedBean>): QABaseAdapter<*> {
        return InvitationAdapter().apply {
            items = beans
        }
    }

    private fun initRefresh() {
        val header = BrasanixHeader(context)

        smartRefreshLayout.setRefreshHeader(header)
        smartRefreshLayout.setHeaderHeight(50f)
        smartRefreshLayout.setHeaderMaxDragRate(1.5f)

        smartRefreshLayout.setOnRefreshLoadMoreListener(this)
        // Missing arguments fall back to false here, so a fragment created without arguments has
        // refresh and load more disabled.
        smartRefreshLayout.setEnableRefresh(arguments?.getBoolean("is_refresh") ?: false)

        smartRefreshLayout.setEnableLoadMore(arguments?.getBoolean("is_loadmore") ?: false)
    }

    companion object {
        /**
         * Every parameter has a default, so newInstance() with no arguments gives a fragment with
         * both refresh and load more off.
         */
        fun newInstance(type: String = "", isRefresh: Boolean = false, isLoadmore: Boolean = false): InvitationFragment {
            val invitationFragment = InvitationFragment()
            val bun = Bundle()
            bun.putBoolean("is_refresh", isRefresh)
            bun.putBoolean("is_loadmore", isLoadmore)
            bun.putString("type", type)
            invitationFragment.arguments = bun
            return invitationFragment
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        pageIndex = 0
        mPresenter?.loadList()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        mPresenter?.loadList(pageIndex + 1)
    }

    override fun onListLoaded(t: ListItemUnifiedBeans?) {
        smartRefreshLayout?.finishLoadMore()
        smartRefreshLayout?.finishRefresh()
        t?.let {
            val result = it.result
            // 不足 10 条时关闭加载更多
            smartRefreshLayout?.setEnableLoadMore(result.size >= 10)
            // A first page of 10 items keeps load more on and sets pageIndex to 1, so the next
            // onLoadMore requests page 2. A first page of 3 items turns load more off.
            if (pageIndex == 0) {
                if (result.size <= 0) {
                    val adapter = recyclerView.adapter as InvitationAdapter
                    adapter.items?.clear()
                    showEmpty("暂无内容哦", R.drawable.empty_content)
                    recyclerView.adapter?.notifyDataSetChanged()
                    // Returns before ++pageIndex and showSuccess, so pageIndex stays 0 and the
                    // empty state remains on screen.
                    return
                }

                val adapter = recyclerView.adapter as InvitationAdapter
                adapter?.items = result
            } else {
                if (result.size > 0) {
                    val adapter = recyclerView.adapter as InvitationAdapter
                    adapter?.items?.addAll(result)
                }
            }
            // Runs only when t is non-null. A null result still advances pageIndex and calls
            // showSuccess.
            recyclerView.adapter!!.notifyDataSetChanged()
        }
        ++pageIndex
        showSuccess()
    }


    override fun onListLoadFailed(t: Throwable?) {
        smartRefreshLayout?.finishLoadMore()
        smartRefreshLayout?.finishRefresh()
        // Only a failed first page shows the error view. A failed later page leaves the list and
        // pageIndex unchanged, so the next load more asks for the same page again.
        if (pageIndex == 0) {
            showError()
        }
    }

    override fun onInvitationMessageFailed(t: Throwable?) {

    }

    override fun onInvitationMessageLoaded(t: String?) {
        // The text in t is not read; only the event is posted.
        EventBus.getDefault().post(EventAnswerMessage(2))
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
