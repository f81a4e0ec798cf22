/*
 * Shows the topics the user follows in a pull-to-refresh list backed by
 * MyFocusQuestionAnswerAdapter and filled by TopicListPresenter. Refresh resets page to 0 and
 * reloads. Load-more raises page before requesting, and a failure lowers it again. onListLoaded
 * replaces the items while page is 0 and appends them otherwise.
 */
package com.brasanix.question_answer.fragment

import com.fensato.www.utils.BrasanixHeader
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.brasanix.question_answer.R
import com.brasanix.question_answer.adapter.MyFocusQuestionAnswerAdapter
import com.brasanix.question_answer.base.QABaseAdapter
import com.brasanix.question_answer.base.QABaseFragment
import com.brasanix.question_answer.bean.ListItemUnifiedBean
import com.brasanix.question_answer.bean.ListItemUnifiedBeans
import com.brasanix.question_answer.model.RecommendRequest
import com.brasanix.question_answer.presenter.TopicListPresenter
import com.brasanix.question_answer.mvp.view.FocusQuestionView
import kotlinx.android.synthetic.main.fragment_my_focus_question_answer.*

/**
 * 我关注的问答
 */
class MyFocusQuestionAnswerFragment : QABaseFragment<RecommendRequest, FocusQuestionView, TopicListPresenter>(),
        OnRefreshLoadMoreListener, FocusQuestionView {

    // At 0, a loaded result replaces the list. onLoadMore raises it before the request and
    // onLoadError lowers it back, so a failed load-more leaves it unchanged.
    private var page = 0

    override fun getLayoutUI(): Int = R.layout.fragment_my_focus_question_answer

    override fun initView() {
        super.initView()
        initSmartRefresh()
        recyclerView.adapter = createAdapter(ArrayList())
    }

    override fun prepareData() {
        // 请求数据
        page = 0
        mPresenter?.loadTopicList()
        showLoading()
    }

    /**
     * 创建适配器
     */
    private fun createAdapter(beans: ArrayList<ListItemUnifiedBean>): QABaseAdapter<*> {
        var myFocusQuestionAnswerAdapter = MyFocusQuestionAnswerAdapter()
        myFocusQuestionAnswerAdapter.run {
            items = beans
        }
        return myFocusQuestionAnswerAdapter
    }

    /**
     * 初始化下啦列表
     */
    private fun initSmartRefresh() {
        val header = BrasanixHeader(context)
        smartRefreshLayout.run {
            setRefreshHeader(header)
            setHeaderHeight(50f)
            setHeaderMaxDragRate(1.5f)
            setOnRefreshLoadMoreListener(this@MyFocusQuestionAnswerFragment)
            setEnableRefresh(true)
            // Load-more starts off; onListLoaded turns it on once a result has at least 10 items.
            setEnableLoadMore(false)
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        page = 0
        mPresenter?.loadTopicList()
    }

    // With page at 0 (the first page shown) this asks for page 2.
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        page++
        mPresenter?.loadTopicList(page + 1)
    }

    override fun onLoadError(error: Throwable) {
        smartRefreshLayout?.finishLoadMore()
        smartRefreshLayout?.finishRefresh()
        // A failed first page shows the error state. A failed later page keeps the rows and undoes
        // the increment from onLoadMore.
        if (page == 0) {
            showError()
        } else {
            page--
        }
    }

    override fun onListLoaded(data: ListItemUnifiedBeans?) {
        smartRefreshLayout?.finishLoadMore()
        smartRefreshLayout?.finishRefresh()
        if (data != null) {
            val result = data.result;
            // A result of 10 items enables load-more; a result of 9 disables it.
            smartRefreshLayout?.setEnableLoadMore(result.size >= 10)
            if (page == 0) {
                if (result.size > 0) {
                    (recyclerView.adapter as MyFocusQuestionAnswerAdapter).items = result
                } else {
                    (recyclerView.adapter as MyFocusQuestionAnswerAdapter).items?.clear()
                    // Items are cleared and the adapter is notified so rows from an earlier
                    // refresh do not remain behind the empty state. The return skips showSuccess.
                    showEmpty("暂无内容哦", R.drawable.empty_content)
                    recyclerView.adapter?.notifyDataSetChanged()
                    return
                }
            } else {
                // 加载更多
                if (result.size > 0) {
                    (recyclerView.adapter as MyFocusQuestionAnswerAdapter).items?.addAll(result)
                }
            }
            // The !! relies on initView having set the adapter before any result arrives.
            recyclerView.adapter!!.notifyDataSetChanged()
        }
        showSuccess()
    }
}
