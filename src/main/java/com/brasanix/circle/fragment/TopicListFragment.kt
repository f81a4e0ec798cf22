/*
 * Shows a paged topic list in one of two modes chosen by the "type" argument. "classification"
 * loads by classification id and starts loading once data is prepared, while "setKeyWork" loads by
 * a keyword given through setContent and reveals a history list. Refresh and load-more call the
 * presenter, whose replies come back through onDataLoaded or onLoadError. pageIndex12 ties paging
 * together: refresh zeroes it, each shown result raises it, and load-more asks for pageIndex12 +
 * 1.
 */
package com.brasanix.circle.fragment

import android.os.Bundle
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import com.fensato.www.base.model_circle.CircleBaseFragment
import com.fensato.www.utils.BrasanixHeader
import com.brasanix.mitao.network.net.exception.ServerResponseException
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.brasanix.circle.R
import com.brasanix.circle.adapter.TopicListAdapter
import com.brasanix.circle.bean.TopicListBean
import com.brasanix.circle.model.TopicListRequest
import com.brasanix.circle.presenter.TopicListPresenter
import com.brasanix.circle.view.TopicListView
import kotlin.jvm.internal.Ref

/**
 * 话题列表，按分类或关键词加载
 */
class TopicListFragment : CircleBaseFragment<TopicListRequest, TopicListView, TopicListPresenter>(), OnRefreshLoadMoreListener , TopicListView {
    var listener: TopicSelectListener? = null

    /**
     * Pages shown since the last refresh, where 0 means the next result replaces the list instead
     * of appending. After a refresh and one load-more it is 2, so the next load-more asks for page
     * 3.
     */
    private var pageIndex12: Int = 0
    interface TopicSelectListener {
        fun onTopicSelected(topic: String)
    }

    override fun prepareData() {
        val type = arguments?.getString("type")
        circleId = arguments?.getString(circleIdKey, "").toString()
        // Keyword mode needs the view to exist and loads nothing here, while classification mode
        // begins at once through autoRefresh.
        when (type) {
            "setKeyWork" -> view!!.findViewById<LinearLayout>(R.id.history).visibility=View.VISIBLE
            "classification" -> view?.findViewById<SmartRefreshLayout>(R.id.swipeRefreshView)?.autoRefresh()
        }
    }

    override fun getLayoutUI(): Int {
        return R.layout.fragment_topic_list
    }

    /**
     * 初始化界面
     */
    override fun initView() {
        super.initView()
        //初始化RefreshLayout
        initRefreshLayout()
        //初始化RecyclerView
        initRecyclerViews()

        // The content state is shown straight away, with empty lists, before any data arrives.
        showSuccess()
    }

    /**
     * 初始化Smartrefreshlayout
     */
    private fun initRefreshLayout() {
        view!!.findViewById<SmartRefreshLayout>(R.id.swipeRefreshView).setRefreshHeader(BrasanixHeader(context))
        view!!.findViewById<SmartRefreshLayout>(R.id.swipeRefreshView).setHeaderHeight(50f)
        view!!.findViewById<SmartRefreshLayout>(R.id.swipeRefreshView).setHeaderMaxDragRate(1.5f)
        view!!.findViewById<SmartRefreshLayout>(R.id.swipeRefreshView).setOnRefreshLoadMoreListener(this)
        // Both features stay off unless the factory flags turn them on, and with no arguments they
        // are off.
        view!!.findViewById<SmartRefreshLayout>(R.id.swipeRefreshView).setEnableRefresh(arguments?.getBoolean("is_refresh", false)?:false)
        view!!.findViewById<SmartRefreshLayout>(R.id.swipeRefreshView).setEnableLoadMore(arguments?.getBoolean("is_loadmore", false)?:false)
    }

    /**
     * 初始化RecyclerView
     */
    private fun initRecyclerViews() {
        view!!.findViewById<RecyclerView>(R.id.topicRecyclerView).run {
            adapter = createTopicAdapter(ArrayList())
        }
        // The history list gets four fixed entries and the same adapter setup, including click
        // handling, as the main list.
        var history=ArrayList<TopicListBean.ResultBean>()
        history.add(TopicListBean.ResultBean("历史话题1"))
        history.add(TopicListBean.ResultBean("历史话题2"))
        history.add(TopicListBean.ResultBean("历史话题3"))
        history.add(TopicListBean.ResultBean("历史话题4"))
        view!!.findViewById<RecyclerView>(R.id.history_rv).run {
            adapter = createTopicAdapter(history)
        }
    }

    private fun createTopicAdapter(beans: ArrayList<TopicListBean.ResultBean>): TopicListAdapter {
        // The adapter sits in a Ref so that the click listener, built before the return, holds the
        // same adapter through the shared holder.
        val topicListAdapter = Ref.ObjectRef<TopicListAdapter>()
        topicListAdapter.element = TopicListAdapter(beans)

        topicListAdapter.element.listener = TopicListItemClickListener(this, topicListAdapter)

        return topicListAdapter.element
    }

    companion object TopicListFactory {
        private var circleIdKey = "circle_id"

        fun getCircleIdKey() = circleIdKey

        fun newInstance(type: String, isRefresh: Boolean, isLoadMore: Boolean, classificationId: String, circleId: String): TopicListFragment {
            val args = Bundle().apply {
                putString("type", type)
                putBoolean("is_refresh", isRefresh)
                putBoolean("is_loadmore", isLoadMore)
                // Empty ids are left out, so later reads fall back to the "" defaults.
                if (!TextUtils.isEmpty(classificationId)) {
                    putString("classification_id", classificationId)
                }
                if (!TextUtils.isEmpty(circleId)) {
                    putString(getCircleIdKey(), circleId)
                }
            }
            val fragment = TopicListFragment().apply { arguments = args }

            return fragment
        }
    }

    private var keyword: String = ""
    private var circleId: String = ""

    /**
     * Only stores the keyword, so the new text is used by the next refresh or load-more.
     */
    override fun setContent(content: String) {
        keyword = content
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {

        // A zero page count makes showTopics replace the list instead of appending. The request
        // asks for page 1.
        pageIndex12 = 0
        // Classification mode sends the classification id, keyword mode sends "" for it plus the
        // keyword, and any other type sends no request.
        when(arguments?.getString("type")) {
            "classification" -> {
                mPresenter?.loadTopics(1, if (TextUtils.isEmpty(circleId)) {
                    ""
                } else {
                    circleId
                }, arguments?.getString("classification_id", ""))
            }
            "setKeyWork" -> mPresenter?.loadTopics(1, if (TextUtils.isEmpty(circleId)) {
                ""
            } else {
                circleId
            }, "", keyword)
        }
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        when(arguments?.getString("type")) {
            "classification" -> {
                // Asks for the page after the ones shown: with pageIndex12 at 1 it requests page
                // 2.
                mPresenter?.loadTopics(pageIndex12 + 1, if (TextUtils.isEmpty(circleId)) {
                    ""
                } else {
                    circleId
                }, arguments?.getString("classification_id", ""))
            }
            "setKeyWork" -> mPresenter?.loadTopics(pageIndex12 + 1, if (TextUtils.isEmpty(circleId)) {
                ""
            } else {
                circleId
            }, "", keyword)
        }
    }

    override fun onDataLoaded(t: TopicListBean) {
        showTopics(t)
    }

    override fun onLoadError(t: Throwable?) {
        // Both indicators are stopped whichever action failed.
        view!!.findViewById<SmartRefreshLayout>(R.id.swipeRefreshView).finishRefresh()
        view!!.findViewById<SmartRefreshLayout>(R.id.swipeRefreshView).finishLoadMore()
        // A server error with a message shows that message with the empty image, and any other
        // failure shows the generic error.
        if (t is ServerResponseException) {
            if (!TextUtils.isEmpty(t.message)) {
                t.message?.let { showNetWork(it, R.drawable.empty_dynamic) }
            } else {
                showError()
            }
        } else {
            showError()
        }
    }

    /**
     * 处理列表项
     */
    private fun showTopics(t: TopicListBean?) {
        view!!.findViewById<SmartRefreshLayout>(R.id.swipeRefreshView).finishRefresh()
        view!!.findViewById<SmartRefreshLayout>(R.id.swipeRefreshView).finishLoadMore()
        val beans = t?.result
        //不足10条时关闭加载更多
        view!!.findViewById<SmartRefreshLayout>(R.id.swipeRefreshView).setEnableLoadMore(beans?.size ?: 0 >= 10)
        when(arguments?.getString("type")) {
            "classification" -> {
                if (pageIndex12 == 0) {
                    // Returning here skips the increment and the notify, so pageIndex12 stays 0
                    // and the next refresh again replaces the list.
                    if (beans == null || beans.size == 0) {
                        showEmpty("暂无内容哦", R.drawable.empty_content)
                        return
                    }
                    (view!!.findViewById<RecyclerView>(R.id.topicRecyclerView).adapter as TopicListAdapter).beans = beans
                } else {
                    // A later page with a null result appends nothing, but the page count still
                    // rises.
                    beans?.let { (view!!.findViewById<RecyclerView>(R.id.topicRecyclerView).adapter as TopicListAdapter).beans.addAll(it) }
                }

                showSuccess()
            }
            "setKeyWork" -> {
                if (pageIndex12 == 0) {
                    // When the result is non-null, the add row is inserted into that same result
                    // list.
                    val newBeans = beans ?: ArrayList<TopicListBean.ResultBean>()

                    //首条不是 #关键词# 时，在开头插入一个添加项
                    if (newBeans.size == 0 || newBeans[0].topicName != "#$keyword#") {
                        val addObj = TopicListBean.ResultBean()
                        addObj.add = true
                        newBeans.add(0, addObj)
                    }
                    (view!!.findViewById<RecyclerView>(R.id.topicRecyclerView).adapter as TopicListAdapter).topicTag = keyword
                    (view!!.findViewById<RecyclerView>(R.id.topicRecyclerView).adapter as TopicListAdapter).beans = newBeans
                } else {
                    beans?.let { (view!!.findViewById<RecyclerView>(R.id.topicRecyclerView).adapter as TopicListAdapter).beans.addAll(it) }
                }
                showSuccess()
            }
        }

        // Every shown result, in either mode, redraws the whole list.
        view!!.findViewById<RecyclerView>(R.id.topicRecyclerView).adapter!!.notifyDataSetChanged()

        // Counting up after showing a page keeps load-more one page ahead of what is displayed.
        pageIndex12++
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }
}
