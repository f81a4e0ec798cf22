/*
 * Loads a circle's topics page by page through the presenter and shows them in a RecyclerView
 * inside a pull-to-refresh layout. A pull refresh resets pageIndex13 and asks for page 1, a
 * load-more asks for the next page, and handleResult either replaces or appends the adapter's
 * beans and then advances the counter. Scrolling is tracked too: dy is summed into a counter
 * shared with ScrollDownListener and mirrored onto an unattached scrollHeaderView, whose scrollY
 * is reported to the host through onSlidingDistance. The host context must be a
 * CircleBaseActivity, and the arguments must hold a string under circle_id.
 */
package com.brasanix.circle.fragment

import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.View
import com.fensato.www.base.model_circle.CircleBaseFragment
import com.fensato.www.utils.BrasanixHeader
import com.brasanix.mitao.network.net.exception.ServerResponseException
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.brasanix.circle.R
import com.brasanix.circle.adapter.TopicPicListAdapter
import com.brasanix.circle.base.CircleBaseActivity
import com.brasanix.circle.bean.TopicListBean
import com.brasanix.circle.model.TopicQueryRequest
import com.brasanix.circle.presenter.TopicPicListPresenter
import com.brasanix.circle.view.TopicPicView
import kotlin.jvm.internal.Ref
import kotlinx.android.synthetic.main.fragment_topic_pic_list.*

class TopicPicListFragment : CircleBaseFragment<TopicQueryRequest, TopicPicView, TopicPicListPresenter>(), OnRefreshLoadMoreListener, TopicPicView {


    companion object {
        private var circleIdKey = "circle_id"
    }

    // Pages loaded since the last refresh. After a refresh loads page 1 it is 1, so the next
    // load-more requests page 2.
    private var pageIndex13 = 0

    override fun getLayoutUI(): Int {
        return R.layout.fragment_topic_pic_list
    }

    override fun prepareData() {
        showLoading()// 加载数据，显示的是  加载中 的状态
        // Calls the RefreshLayout overload below, which resets the page counter and requests page
        // 1.
        onRefresh(swipeRefreshView)
    }

    override fun onRefresh(isRefreash: Boolean) {
        super.onRefresh(isRefreash)
        if (swipeRefreshView == null) {
            return // 避免在界面加载完成前调用刷新操作
        }
        if (swipeRefreshView.isEnableRefresh != isRefreash) {
            swipeRefreshView.setEnableRefresh(isRefreash)
        }
    }


    override fun initView() {
        super.initView()
        initRefreshLayout()
        initRecyclerView()
    }

    private fun initRefreshLayout() {
        val header = BrasanixHeader(context)
        swipeRefreshView.setRefreshHeader(header)
        swipeRefreshView.setHeaderHeight(50f)
        swipeRefreshView.setHeaderMaxDragRate(1.5f)

        swipeRefreshView.setOnRefreshLoadMoreListener(this)

        // Both default to off when the arguments or the keys are missing.
        swipeRefreshView.setEnableRefresh(arguments?.getBoolean("is_refresh", false) ?: false)// 是否支持刷新
        swipeRefreshView.setEnableLoadMore(arguments?.getBoolean("is_loadmore", false) ?: false) //是否支持加载更多


    }

    var scrollHeaderView: View? = null
        private set

    private fun initRecyclerView() {
        topicRecyclerView.adapter = createAdapter(arrayListOf())

        // 累计的滚动距离
        val scrollSingleHeight = Ref.IntRef()
        scrollSingleHeight.element = 0

        // Never attached to a layout; it only holds a scroll offset, so its scrollY equals the
        // summed dy since the last scrollTo(0, 0).
        scrollHeaderView = View(context)

        topicRecyclerView.setOnDownListener(ScrollDownListener(scrollSingleHeight))
        topicRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView!!, dx, dy)


                scrollSingleHeight.element += dy
                scrollHeaderView?.scrollBy(0, dy)

                // Once the running total passes 100 pixels either way, each further scroll event
                // reports a direction: 1 when dy is positive, 0 otherwise. For example, three
                // events of dy 40 reach 120, so the third and later ones report 1.
                if (scrollSingleHeight.element > 100 || scrollSingleHeight.element < -100) {
                    val scrollConvert = if (dy > 0) 1 else 0
                    (context as CircleBaseActivity<*, *, *>).onSlidingDistance(scrollConvert, 0)
                }
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView!!, newState)
                when (newState) {
                    // When scrolling stops, code 2 is sent along with the accumulated offset.
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        // idle状态显示
                        scrollHeaderView?.let {
                            (context as CircleBaseActivity<*, *, *>).onSlidingDistance(2, it.scrollY)
                        }
                    }
                }
            }
        })

    }

    override fun onInitData() {
        super.onInitData()
        // Resets the mirrored offset together with the list position so both start from the top.
        scrollHeaderView?.scrollTo(0, 0)
        topicRecyclerView?.scrollToPosition(0)
    }

    private fun createAdapter(beans: ArrayList<TopicListBean.ResultBean>): TopicPicListAdapter {
        return TopicPicListAdapter(beans).apply {
            setTag2(TopicPicListFragment::class.java.name)
            listener = TopicPicItemClickListener(this@TopicPicListFragment)
        }

    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        pageIndex13 = 0
        // The !! throws if the arguments lack a circle_id string.
        mPresenter?.loadTopicList(1, arguments?.getString(circleIdKey)!!)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        mPresenter?.loadTopicList(pageIndex13 + 1, arguments?.getString(circleIdKey)!!)
    }

    override fun showTopicListError(t: Throwable?) {
        swipeRefreshView.finishRefresh()
        swipeRefreshView.finishLoadMore()
        when (t) {
            is ServerResponseException -> {
                // A server error with no message falls back to the generic error view; otherwise
                // its message is shown with the empty_dynamic image.
                if (TextUtils.isEmpty(t.message)) showError() else {
                    t.message?.let { showNetWork(it, R.drawable.empty_dynamic) }
                }
                mPresenter?.onDestroy()
            }
            else -> showError()
        }

    }

    override fun onDataLoaded(t: TopicListBean?) {
        handleResult(t)
    }

    private fun handleResult(t: TopicListBean?) {
        swipeRefreshView.finishRefresh()
        swipeRefreshView.finishLoadMore()
        val beans = t?.result
        // Elvis binds tighter than >=, so this reads as (size or 0) >= 10. A page of 7 items or a
        // null result disables load-more, while 10 or more keeps it on.
        swipeRefreshView.setEnableLoadMore(beans?.size ?: 0 >= 10)
        // A counter of 0 means this result answers a refresh, so the list is replaced rather than
        // extended.
        if (pageIndex13 == 0) {
            // 刷新
            with((topicRecyclerView.adapter as TopicPicListAdapter)) {
                this.beans = beans!!// 刷新时，将数据清空
                // Here beans is the local result list, not the adapter's field. An empty first
                // page shows the empty state and returns before pageIndex13 is incremented.
                if (beans.size == 0) {
                    showEmpty("暂无内容哦", R.drawable.empty_content)
                    topicRecyclerView.adapter!!.notifyDataSetChanged()
                    return
                }
            }
        } else {
            beans?.let { (topicRecyclerView.adapter as TopicPicListAdapter).beans.addAll(it) }
        }
        showSuccess()
        topicRecyclerView.adapter!!.notifyDataSetChanged()
        // Counted only after a non-empty first page or any later page.
        pageIndex13++
    }


    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Re-sends the current offset whenever the page becomes visible, so the host receives this
        // list's own scroll position.
        if (isVisibleToUser) {
            scrollHeaderView?.let {
                (context as CircleBaseActivity<*, *, *>).onSlidingDistance(2, it.scrollY)
            }
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
