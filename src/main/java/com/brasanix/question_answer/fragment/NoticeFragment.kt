/*
 * Shows a paged list of comment notices through CommentPresenter. prepareData resets paging and
 * loads both comments and question messages. Pull-to-refresh reloads from the start, and load-more
 * asks for page + 1. onCommentListResult either replaces the adapter items, when page is 0, or
 * appends to them, and then advances page. A message result only posts EventAnswerMessage(3) on
 * the default EventBus.
 */
package com.brasanix.question_answer.fragment

import android.os.Bundle
import android.support.v7.widget.RecyclerView
import com.fensato.www.eventbus.EventAnswerMessage
import com.fensato.www.utils.BrasanixHeader
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.brasanix.question_answer.NoticeAdapter
import com.brasanix.question_answer.R
import com.brasanix.question_answer.mvp.view.NoticeView
import com.brasanix.question_answer.base.QABaseAdapter
import com.brasanix.question_answer.base.QABaseFragment
import com.brasanix.question_answer.bean.CommentanswerListBean
import com.brasanix.question_answer.model.CommentRequest
import com.brasanix.question_answer.presenter.CommentPresenter
import kotlinx.android.synthetic.main.fragment_notice.*
import org.greenrobot.eventbus.EventBus

class NoticeFragment : QABaseFragment<CommentRequest, NoticeView, CommentPresenter>(), OnRefreshLoadMoreListener, NoticeView {


    /**
     * Counts the result pages already handled, where 0 means the next result replaces the list.
     * After the first load it becomes 1, so the next load-more requests page 2.
     */
    private var page = 0

    companion object {
        /**
         * Stores the flags in the arguments that initRefreshLayout reads; with the defaults, both
         * pull-to-refresh and load-more start disabled.
         */
        fun newInstance(type: String = "", isRefresh: Boolean = false, isLoadmore: Boolean = false): NoticeFragment {
            val noticeFragment = NoticeFragment()
            val bun = Bundle()
            bun.putBoolean("is_refresh", isRefresh)
            bun.putBoolean("is_loadmore", isLoadmore)
            bun.putString("type", type)
            noticeFragment.arguments = bun
            return noticeFragment
        }

    }

    override fun getLayoutUI(): Int {
        return R.layout.fragment_notice
    }

    override fun initView() {
        super.initView()
        initRefreshLayout()
        // The adapter exists with an empty list before any data arrives, so the NoticeAdapter
        // casts in onCommentListResult have a target.
        recyclerView.adapter = createAdapter(arrayListOf())
    }

    override fun prepareData() {
        page = 0
        mPresenter?.loadComments()
        mPresenter?.loadQuestionMessages()
        showLoading()
    }


    private fun createAdapter(beans: ArrayList<CommentanswerListBean.ResultBean>): QABaseAdapter<*> {
        val answerAdapter = NoticeAdapter()
        answerAdapter.items = beans
        return answerAdapter


    }

    /**
     * 初始化刷新控件
     */
    private fun initRefreshLayout() {
        smartRefreshLayout.setRefreshHeader(BrasanixHeader(context))
        smartRefreshLayout.setHeaderHeight(50f)
        smartRefreshLayout.setHeaderMaxDragRate(1.5f)
        smartRefreshLayout.setOnRefreshLoadMoreListener(this@NoticeFragment)
        // When arguments are missing, both switches fall back to false.
        smartRefreshLayout.setEnableRefresh(arguments?.getBoolean("is_refresh") ?: false) //是否允许下拉刷新
        smartRefreshLayout.setEnableLoadMore(arguments?.getBoolean("is_loadmore") ?: false) //是否允许上拉加载
    }


    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Resetting page makes the next result replace the list instead of appending to it.
        page = 0
        mPresenter?.loadComments()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        mPresenter?.loadComments(page + 1)
    }

    override fun onCommentListResult(t: CommentanswerListBean?) {
        smartRefreshLayout?.finishRefresh()
        smartRefreshLayout?.finishLoadMore()
        t?.let {
            val list = it.result
            // This call overrides the is_loadmore argument: a page of 10 or more items enables
            // load-more, and a page of 7 disables it.
            smartRefreshLayout?.setEnableLoadMore(list.size >= 10) //是否允许加载更多
            if (page == 0) {
                // An empty first page clears the old items and shows the empty state, then returns
                // before page++, so page stays 0.
                if (list.size <= 0) {
                    val articlebeans = (recyclerView.adapter as NoticeAdapter).items
                    articlebeans?.clear()
                    recyclerView.adapter?.notifyDataSetChanged()
                    showEmpty("暂无内容哦", R.drawable.empty_content)
                    return
                }
                val articlebeans = recyclerView.adapter as NoticeAdapter
                articlebeans.items = list
            } else if (list.size > 0) {
                val articlebeans = (recyclerView.adapter as NoticeAdapter).items
                articlebeans?.addAll(list)
            }
            recyclerView.adapter?.notifyDataSetChanged()
        }
        // This line also runs when t is null.
        page++
        showSuccess()
    }

    override fun onCommentListError(t: Throwable?) {
        smartRefreshLayout?.finishRefresh()
        smartRefreshLayout?.finishLoadMore()
        // Errors on later pages only stop the refresh and load-more animations and keep the list
        // already shown.
        if (page == 0) {
            showError()
        }
    }

    override fun onMessageError(t: Throwable?) {
    }

    override fun onMessageResult(t: String?) {
        // The string result is ignored; only the event is posted.
        EventBus.getDefault().post(EventAnswerMessage(3))
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


}
